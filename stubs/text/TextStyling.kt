// Shrunk names of Compose's TextStyle.copy / SpanStyle.copy$default as called with only the colour (packed) set.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

object TextStyling {
    @JvmStatic
    fun copyDefault(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long, fontFamily: Any?,
        textDecoration: Any?, lineHeight: Long, textAlign: Any?, textDirection: Any?, mask: Int,
    ) = style.copy(color = Color(color ushr 32))
}

object SpanStyling {
    @JvmStatic fun copyDefault(style: SpanStyle, color: Long, mask: Int) = style.copy(color = Color(color ushr 32))
}
