// Stand-in for Mavericks' MavericksViewModelConfig: debug mode, the state store, the scope and the subscription context.
package viewmodel

import app.lambda.ViewModelDefaults
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ViewModelConfig(
    val debugMode: Boolean,
    val stateStore: Any,
    val coroutineScope: CoroutineScope,
    val subscriptionContext: CoroutineContext,
    val blockExecutions: ViewModelDefaults
)
