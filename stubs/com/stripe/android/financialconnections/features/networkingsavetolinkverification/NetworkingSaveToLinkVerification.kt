// Stand-in for the bank-linking SDK's save-to-Link verification view model and state: the OTP payload it loads from the
// backend (VerificationServer) when created, each complete code confirmed through it, and a skip that records itself.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationServer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import otp.OtpPayload

data class NetworkingSaveToLinkVerificationState(
    val payload: Async<OtpPayload> = Uninitialized,
    val confirmVerification: Async<Unit> = Uninitialized,
    val skipped: Boolean = false
)

class NetworkingSaveToLinkVerificationViewModel(initialState: NetworkingSaveToLinkVerificationState) :
    MavericksViewModel<NetworkingSaveToLinkVerificationState>(initialState) {
    constructor() : this(NetworkingSaveToLinkVerificationState())

    private val backend = VerificationServer.backend

    init {
        setState { copy(payload = Loading()) }
        // Launches in a new MainScope, while the SDK's view model runs these calls through execute
        // in its viewModelScope.
        MainScope().launch {
            val loaded = runCatching {
                val step = backend.startVerification()
                OtpPayload("", step.email, step.sessionId, VerificationServer.phone, step.otpElement)
            }
            setState { copy(payload = loaded.fold({ Success(it) }, { Fail(it) })) }
            val payload = loaded.getOrNull() ?: return@launch
            payload.otpElement.otpCompleteFlow.collect { code ->
                setState { copy(confirmVerification = Loading()) }
                val confirmed = runCatching { backend.confirm(payload.sessionId, code) }
                setState { copy(confirmVerification = confirmed.fold({ Success(Unit) }, { Fail(it) })) }
            }
        }
    }

    fun onSkipClick() = setState { copy(skipped = true) }
}
