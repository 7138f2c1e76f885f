// Stand-in for Compose's text Placeholder (packed TextUnit width and height, vertical alignment).
package placeholder

data class TextPlaceholder(val verticalAlign: Int, val width: Long, val height: Long)
