// Stand-in for Compose foundation's lazy-grid item internals (shrunk names): the grid's intervals and the one
// item scope every grid item is rendered with.
package app.grid

import app.list.IntervalList
import app.list.ItemContent

class ItemHolderSlot(val content: ItemContent)

class ItemSource(val intervals: IntervalList)

class ItemScopeRef(val source: ItemSource)

object Placeholder {
    val value: Any = object : Any() { override fun toString() = "item scope" }
}
