// Stand-in for Compose's Android frame clock: a frame awaiter (a Choreographer callback), the clock's Choreographer
// and the scheduler's lock-guarded list of awaiters. State / MutableState are the runtime's under these names.
package runtime

import android.view.Choreographer

typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

class FrameAwaiter(val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

class FrameClock(val choreographer: Any)
