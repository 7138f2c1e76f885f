package app.overlay

/** An overlay's message, and whether it is showing. */
class OverlaySource(val message: String, val visible: Boolean)
