package app.parts

/** The label a badge carries. */
data class BadgeStyle(val label: String)
