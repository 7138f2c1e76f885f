// Stand-in names for kotlinx.coroutines builders: launch$default (mask bit 1 takes the empty context, bit 2 the
// default start; start counts from 1 = DEFAULT), CompletableDeferred(), Dispatchers.Default and Job.
package coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias LaunchedJob = Job

object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): LaunchedJob = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start - 1],
        block as suspend CoroutineScope.() -> Unit
    )

    @JvmStatic
    fun completableResult(): CompletableDeferred<Any?> = CompletableDeferred()
}

object CoroutineContexts {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
