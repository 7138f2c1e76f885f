// Stand-in for shrunk Material sheet/drawer pieces: t0_2/i1_2 states whose a() gives the swipe target,
// s0_2/g1_2 target values, B0_2 (a sheet value, the scope, an on-dismiss holder), H_2 a merged suspend lambda, W0_2 a callback.
package L

import kotlinx.coroutines.CoroutineScope

class SwipeTarget {
    var target: Any? = null
        private set

    fun z(value: Any?) {
        target = value
    }
}

class t0_2(@JvmField val state: SwipeTarget) {
    companion object {
        @JvmStatic
        fun a(holder: t0_2): SwipeTarget = holder.state
    }
}

class i1_2(@JvmField val state: SwipeTarget) {
    companion object {
        @JvmStatic
        fun a(holder: i1_2): SwipeTarget = holder.state
    }
}

enum class s0_2 { c }

enum class g1_2 { b }

fun interface DismissAction {
    fun q(owner: DismissHolder, arg: Any?)
}

class DismissHolder(@JvmField val b: DismissAction?)

class B0_2(@JvmField val a: Any?, @JvmField val b: CoroutineScope, @JvmField val c: DismissHolder?)

/** Merged suspend lambda (arity, kind); its bodies are not in the first commit, so it only suspends once. */
class H_2(private val arity: Int, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        kotlinx.coroutines.yield()
    }
}

fun interface W0_2 {
    fun invoke()
}
