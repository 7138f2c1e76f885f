// Stand-in for the consent screen's link-click coroutine: the clicked link is stored for the screen to open.
package consentflow

import com.stripe.android.financialconnections.features.consent.ConsentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConsentLinkClick(private val viewModel: ConsentViewModel, private val text: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { (it as Map<String, Any?>) + ("openLink" to text) }
    }
}
