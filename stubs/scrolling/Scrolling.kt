// Stand-in for Compose's scrolling logic: a scroll request, the scope that consumes deltas, and ScrollingLogic with
// its reverse flag (dispatchScroll hands the packed delta to the scope, which returns what it consumed).
package scrolling

class Request

fun interface ScrollScope {
    fun scrollBy(delta: Long): Long
}

class ScrollingLogic(val reverseDirection: Boolean) {
    fun dispatchScroll(scope: ScrollScope, delta: Long, source: Int): Long = scope.scrollBy(delta)
}

class DeltaAccumulator {
    var pendingDelta = 0f
}
