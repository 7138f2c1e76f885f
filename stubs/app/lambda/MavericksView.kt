// Stand-in for Mavericks' MavericksView and its pending-invalidate registry (com.airbnb.mvrx), under the program's names.
package app.lambda

import androidx.lifecycle.LifecycleOwner

interface MavericksView : LifecycleOwner {
    fun invalidate()
}

object AsyncRegistry {
    // Identity hashes of views with an invalidate message still queued.
    val pending = HashSet<Int>()
}
