// Stand-ins for the networking save-to-Link view model (map state) and its submit coroutine.
package networkingflow

import kotlinx.coroutines.CoroutineScope
import networking.NetworkingResult
import viewmodel.BaseViewModel
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class NetworkingViewModel(scope: CoroutineScope) : BaseViewModel(scope, emptyMap<String, Any?>()) {
    fun setLoading(loading: Boolean) = setState { (it as Map<String, Any?>) + ("loading" to loading) }
}

class NetworkingSubmission(private val result: NetworkingResult, private val viewModel: NetworkingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { (it as Map<String, Any?>) + ("saved" to result.phone) }
    }
}
