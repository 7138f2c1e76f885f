// Stand-in for Compose's LazyListState layout info (the visible items with their offsets).
package lazylist

class ItemInfo(val index: Int, val offset: Int)

class ListLayoutInfo(private val visibleItems: List<ItemInfo>) {
    fun getVisibleItems(): List<ItemInfo> = visibleItems
}

class ListState {
    private var layoutInfo = ListLayoutInfo(emptyList())

    fun getLayoutInfo(): ListLayoutInfo = layoutInfo

    /** What a layout pass reports as visible. */
    fun onLaidOut(visibleItems: List<ItemInfo>) {
        layoutInfo = ListLayoutInfo(visibleItems)
    }
}
