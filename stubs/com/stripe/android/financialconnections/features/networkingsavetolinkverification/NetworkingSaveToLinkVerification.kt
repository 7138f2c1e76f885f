// Stand-in for the bank-linking SDK's save-to-Link verification view model and state: the OTP payload, the
// confirmation's progress, and a skip that records itself.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

import com.airbnb.mavericks.Async
import com.airbnb.mavericks.MavericksViewModel
import com.airbnb.mavericks.Uninitialized
import otp.OtpPayload

data class NetworkingSaveToLinkVerificationState(
    val payload: Async<OtpPayload> = Uninitialized,
    val confirmVerification: Async<Unit> = Uninitialized,
    val skipped: Boolean = false
)

class NetworkingSaveToLinkVerificationViewModel(initialState: NetworkingSaveToLinkVerificationState) :
    MavericksViewModel<NetworkingSaveToLinkVerificationState>(initialState) {
    constructor() : this(NetworkingSaveToLinkVerificationState())

    fun onSkipClick() = setState { copy(skipped = true) }
}
