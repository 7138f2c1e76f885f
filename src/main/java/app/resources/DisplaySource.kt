package app.resources

/** A text with the drawable shown before it. */
class DisplaySource(val icon: Int, val text: String)
