// Stand-in names for kotlinx.coroutines: launch$default (forwards to coroutines.CoroutineBuilders) and
// NoWhenBranchMatchedException.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        CoroutineBuilders.launch(scope as CoroutineScope, context, start, block, mask)
}

class UnmatchedBranchException : RuntimeException()
