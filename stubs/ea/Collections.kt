// Stand-in for Kotlin stdlib functions under shrunk names: n_2.G0 toList, w_2.a the empty list, t_2.d0 launch.
package ea

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object n_2 {
    @JvmStatic
    fun G0(items: Iterable<Any?>): List<Any?> = items.toList()
}

object w_2 {
    @JvmField
    val a: List<Any?> = emptyList()
}

object t_2 {
    @JvmStatic
    fun d0(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit) = scope.launch { block(this) }
}
