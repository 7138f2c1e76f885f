// Stand-in for the partner-auth coroutine that takes the web auth flow's status into the state.
package partnerauth

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import kotlinx.coroutines.CoroutineScope
import webauth.WebAuthStatus
import kotlin.coroutines.Continuation

class WebStatusHandler(private val status: WebAuthStatus, private val viewModel: PartnerAuthViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { (it as Map<String, Any?>) + ("webAuthStatus" to status) }
    }
}
