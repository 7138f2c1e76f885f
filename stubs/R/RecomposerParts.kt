// Stand-in for Compose runtime internals under shrunk names: z0_2 Recomposer (b lock, q state, d close cause,
// r() deriveStateLocked), u0_2 Recomposer.State, o0_2 Pending (a = key infos), X_2 KeyInfo (a key, b object key), W_2 JoinedKey.
package R

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

class z0_2 {
    @JvmField val b = Any()
    @JvmField val q = MutableStateFlow(u0_2.Idle)
    @JvmField var d: Throwable? = null

    /** The frame awaiter waiting for work. */
    @JvmField var awaiter: CancellableContinuation<Unit>? = null

    /** Hands out the awaiter, once, when there is work for a frame. */
    fun r(): CancellableContinuation<Unit>? {
        if (q.value != u0_2.PendingWork) return null
        return awaiter.also { awaiter = null }
    }
}

enum class u0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class o0_2(@JvmField val a: List<Any?>)

class X_2(@JvmField val a: Any?, @JvmField val b: Any?)

data class W_2(val a: Any?, val b: Any?)
