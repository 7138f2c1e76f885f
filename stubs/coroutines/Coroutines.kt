// Stand-in names for kotlinx.coroutines: launch$default (mask bit 1 empty context, bit 2 default start),
// Dispatchers.IO, NoWhenBranchMatchedException.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job = (scope as CoroutineScope).launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
        block as suspend CoroutineScope.() -> Unit
    )
}

typealias LaunchScope = CoroutineScope

object DispatcherSource {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

class UnmatchedBranchException : RuntimeException()
