// Stand-in for the step-up verification's resend coroutine: asks the view model to resend the code and waits.
package stepup

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResendCodeTask(private val viewModel: LinkStepUpVerificationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resend().join()
    }
}
