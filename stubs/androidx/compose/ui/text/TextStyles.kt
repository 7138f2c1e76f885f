// Stand-in for Compose text styles (androidx.compose.ui.text): TextStyle / SpanStyle with a colour and weight.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color

data class SpanStyle(val color: Color = Color.Unspecified, val bold: Boolean = false)

data class TextStyle(val color: Color = Color.Unspecified, val bold: Boolean = false) {
    fun toSpanStyle() = SpanStyle(color, bold)
    val spanStyle get() = toSpanStyle()
}
