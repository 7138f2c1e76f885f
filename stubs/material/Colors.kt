// Stand-in for Compose material's Colors (ColorPalette), LocalColors (PaletteLocals) and MaterialTheme.colors
// (MaterialColors.current); colours are packed Compose Colors, the defaults material's light palette.
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

class ColorPalette(private val primary: Long, private val surface: Long) {
    fun primary() = primary
    fun surface() = surface
}

object PaletteLocals {
    @JvmField val LOCAL_PALETTE = staticCompositionLocalOf { ColorPalette(0xff6200eeL shl 32, 0xffffffffL shl 32) }
}

object MaterialColors {
    @JvmStatic
    fun current(composer: Composer): ColorPalette = composer.consume(PaletteLocals.LOCAL_PALETTE)
}
