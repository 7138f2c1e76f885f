package com.stripe.android.financialconnections.features.linkstepupverification

import app.verification.SelectPaneCoroutine
import app.verification.VerificationStep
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
        val step = viewModel.state.value as VerificationStep
        val payload = viewModel.backend.confirm(step.sessionId, code)
        (SelectPaneCoroutine(viewModel, null) as suspend (OtpPayload) -> Unit)(payload)
    }
}
