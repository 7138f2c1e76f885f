package app.items

/** The text of an item. */
data class ItemContent(val text: String)
