package app.listitem

/** One list row: its title, its subtitle, and what a click does. */
class ListItemData(val title: String, val subtitle: String, val onClick: () -> Unit)
