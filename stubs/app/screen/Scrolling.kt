// Stand-in for Compose's lazy-layout semantics state as two pieces: the item count (getItemCount, count() its
// shorter spelling) and the scroll controller (scrollTo an index; while active the position is past the last item).
package app.screen

interface ItemCountProvider {
    fun getItemCount(): Int

    fun count(): Int = getItemCount()
}

interface ScrollController {
    suspend fun scrollTo(index: Int)

    fun isActive(): Boolean

    fun position(): Float
}
