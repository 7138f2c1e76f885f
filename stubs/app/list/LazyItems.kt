// Stand-in for Compose foundation's lazy-list item internals (shrunk names): item content kept in intervals
// by start index, and the reference an item's content lambda captures.
package app.list

import androidx.compose.runtime.Composer

class IntervalList {
    class Interval(val startIndex: Int, val size: Int, val content: Any?)

    private val intervals = ArrayList<Interval>()
    var size = 0
        private set

    fun add(count: Int, content: Any?) {
        intervals.add(Interval(size, count, content))
        size += count
    }

    fun intervalAt(index: Int): Interval {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return intervals.last { it.startIndex <= index }
    }
}

fun interface ItemContent {
    fun RenderItem(item: Any?, index: Int, composer: Composer, changed: Int)
}

class ItemSlot(val content: ItemContent)

class ItemProvider(val list: IntervalList)

class LazyItemRef(val provider: ItemProvider, val item: Any?)
