// Stand-in for Compose's lazy-layout semantics: the item count and the scroll controller's state.
package app.screen

fun interface ItemCountProvider {
    fun count(): Int
}

interface ScrollController {
    fun isActive(): Boolean
    fun position(): Float
}
