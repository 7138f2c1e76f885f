package app.holder

/** An item's form: its title and its field names. */
class ItemHolder(val title: String, val fields: List<String>)
