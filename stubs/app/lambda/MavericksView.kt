// Stand-in for Mavericks' MavericksView and its pending-invalidate registry (com.airbnb.mvrx), under the program's names.
package app.lambda

interface MavericksView {
    val lifecycle: Any

    fun invalidate()
}

object AsyncRegistry {
    // Identity hashes of views with an invalidate message still queued.
    val pending = HashSet<Int>()
}
