package app.verification

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** Sends each complete code typed into the step's field; a newer code cancels one still being sent. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class VerificationCoroutine(
    private val step: VerificationStep,
    private val viewModel: LinkStepUpVerificationViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        step.otpElement.otpCompleteFlow.collectLatest(SendCodeCoroutine(viewModel, null) as suspend (String) -> Unit)
    }
}
