// Stand-in for the bank-linking SDK's theme locals: typography and colours (also themes.ThemeLocals, FinancialColors,
// FinancialTypography; packed colours as Longs).
package fctheme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class Typography(val body: TextStyle, val heading: TextStyle, val title: TextStyle = heading)
class Colors(
    val textSubdued: Color,
    val spinner: Long = 0xff635bffL shl 32,
    val topBarBackground: Long = 0xffffffffL shl 32,
    val topBarContent: Long = 0xff30313dL shl 32,
    val accent: Long = 0xff635bffL shl 32,
)

object ThemeLocals {
    val LocalTypography = staticCompositionLocalOf { Typography(TextStyle(), TextStyle(bold = true)) }
    val LocalColors = staticCompositionLocalOf { Colors(Color(0xff596370L)) }

    // Shrunk spellings (themes.ThemeLocals).
    @JvmStatic val colors get() = LocalColors
    @JvmStatic val typography get() = LocalTypography
}
