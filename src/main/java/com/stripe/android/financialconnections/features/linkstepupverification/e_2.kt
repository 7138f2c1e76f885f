package com.stripe.android.financialconnections.features.linkstepupverification

import app.verification.SelectPaneCoroutine
import app.verification.VerificationStep
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import otp.OtpPayload

/** Confirms a typed code for the current step, then moves on to pane selection. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "ClassName")
class e_2(
    private val viewModel: LinkStepUpVerificationViewModel,
    private val code: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val step = viewModel.step
        // The state's confirmVerification follows the call (Loading, then Success or Fail) for the screen to show.
        viewModel.setState { (it as LinkStepUpVerificationState).copy(confirmVerification = Loading()) }
        val payload = runCatching { viewModel.backend.confirm(step.sessionId, code) }
        viewModel.setState { (it as LinkStepUpVerificationState).copy(confirmVerification = payload.fold({ Success(Unit) }, { Fail(it) })) }
        (SelectPaneCoroutine(viewModel, null) as suspend (OtpPayload) -> Unit)(payload.getOrThrow())
    }
}
