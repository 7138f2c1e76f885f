// Stand-in for the bank-linking SDK's theme locals: typography and colours.
package fctheme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class Typography(val body: TextStyle, val heading: TextStyle)
class Colors(val textSubdued: Color)

object ThemeLocals {
    val LocalTypography = staticCompositionLocalOf { Typography(TextStyle(), TextStyle(bold = true)) }
    val LocalColors = staticCompositionLocalOf { Colors(Color(0xff596370L)) }
}
