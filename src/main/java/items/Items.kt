package items

/** An item a list offers, and the wrapper a chosen item is handed on in. */
interface ItemValue

data class ItemWrapper(val item: ItemValue)
