// Shrunk name of Compose foundation's ScrollState (D0_2) and the merged suspend lambda that scrolls it (A0_2: y
// first, then x).
package y

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

typealias D0_2 = androidx.compose.foundation.ScrollState

class A0_2(private val state: D0_2, private val dy: Float, private val dx: Float, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        state.scrollBy(dx, dy)
        return Unit
    }
}
