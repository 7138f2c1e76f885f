// Stand-in for Compose's lazy-layout semantics: the item count (count, also spelled getItemCount) and the scroll
// controller's state.
package app.screen

fun interface ItemCountProvider {
    fun count(): Int

    fun getItemCount(): Int = count()
}

interface ScrollController {
    fun isActive(): Boolean
    fun position(): Float
}
