// Stand-in name for kotlinx.coroutines' launch$default (forwards to coroutines.CoroutineBuilders).
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        CoroutineBuilders.launch(scope as CoroutineScope, context, start, block, mask)
}
