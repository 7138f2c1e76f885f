// Stand-in name for kotlinx.coroutines' launch$default; forwards to coroutines.CoroutineBuilders.
package scope

import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        CoroutineBuilders.launch(scope, context, start, block, mask)
}
