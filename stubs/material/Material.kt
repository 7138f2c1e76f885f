// Stand-in for Compose material's Colors (ColorPalette; colours packed as in Compose), LocalColors (PaletteLocals),
// MaterialTheme.colors / Colors.copy (MaterialColors), CircularProgressIndicator (ProgressIndicators) and the top
// bar's maximum elevation (ElevationDefaults).
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

data class ColorPalette(val primary: Long, val surface: Long) {
    fun primary() = primary
    fun surface() = surface

    companion object {
        @JvmField val Light = ColorPalette(0xff6200eeL shl 32, 0xffffffffL shl 32)
    }
}

object PaletteLocals {
    @JvmField val LOCAL_PALETTE = staticCompositionLocalOf { ColorPalette.Light }
}

object MaterialColors {
    @JvmStatic fun current(composer: Composer) = composer.consume(PaletteLocals.LOCAL_PALETTE)

    /** Colors.copy$default: a set bit in [mask] keeps that colour (primary is bit 0, surface bit 5). */
    @JvmStatic
    fun copyDefault(
        colors: ColorPalette, primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
        surface: Long, error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long, mask: Int,
    ) = ColorPalette(if (mask and 1 != 0) colors.primary else primary, if (mask and 32 != 0) colors.surface else surface)
}

object ProgressIndicators {
    @JvmStatic
    fun circularIndicator(modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer,
                          changed: Int, defaults: Int) {
        composer.emit("CircularProgressIndicator", modifier, setup = { attrs["color"] = L.x2_2.colorText(color) })
    }
}

object ElevationDefaults {
    @JvmField val maxElevation = 4f
}
