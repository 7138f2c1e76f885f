// Stand-in for Compose's lazy-layout semantics: the item count (count, also spelled getItemCount) and the scroll
// controller's state and actions.
package app.screen

fun interface ItemCountProvider {
    fun count(): Int

    fun getItemCount(): Int = count()
}

/** Takes a scroll by a float amount (a semantics scrollBy action). */
interface FloatTarget {
    suspend fun perform(delta: Float)
}

/** A lazy list's scroll state (androidx.compose.foundation.lazy.LazyListState is the one implementation). */
interface ScrollController : FloatTarget {
    fun isActive(): Boolean
    fun position(): Float
    suspend fun scrollTo(index: Int)
}
