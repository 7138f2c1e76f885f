// Stand-in for Compose foundation's ScrollState (D_2: scrollBy moves its offsets) and the merged suspend lambda
// that scrolls it (A0_2: y first, then x).
package y

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class D0_2 {
    var x = 0f
        private set
    var y = 0f
        private set

    fun scrollBy(dx: Float, dy: Float) { x += dx; y += dy }
}

class A0_2(private val state: D0_2, private val dy: Float, private val dx: Float, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        state.scrollBy(dx, dy)
        return Unit
    }
}
