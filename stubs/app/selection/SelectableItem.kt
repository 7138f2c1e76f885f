// Stand-in for a payments-SDK selectable list item.
package app.selection

data class SelectableItem(val key: String, val selected: Boolean = false)
