// Stand-in for the payments SDK's theme: shapes, typography, defaults and StripeTheme (provides the Material colours
// and the corner radius to its content); isBright is its luminance test on a packed colour.
package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.emit
import material.ColorPalette
import material.PaletteLocals

data class ThemeShapes(val cornerRadius: Float, val borderStrokeWidth: Float, val borderStrokeWidthSelected: Float) {
    companion object {
        /** copy$default: a set bit in [mask] keeps that field. */
        @JvmStatic
        fun copyDefault(shapes: ThemeShapes, cornerRadius: Float, borderStrokeWidth: Float, mask: Int) = shapes.copy(
            cornerRadius = if (mask and 1 != 0) shapes.cornerRadius else cornerRadius,
            borderStrokeWidth = if (mask and 2 != 0) shapes.borderStrokeWidth else borderStrokeWidth,
        )
    }
}

data class ThemeTypography(val fontSizeMultiplier: Float)

object ThemeDefaults {
    @JvmField val colors = ThemeColors(androidx.compose.ui.graphics.Color(0xff30313dL))
    @JvmField val shapes = ThemeShapes(6f, 1f, 2f)
    @JvmField val typography = ThemeTypography(1f)
}

object StripeThemes {
    @JvmField val LocalShapes = staticCompositionLocalOf { ThemeDefaults.shapes }

    /** Relative luminance of a packed sRGB colour above 0.5. */
    @JvmStatic
    fun isBright(color: Long): Boolean {
        val argb = (color ushr 32).toInt()
        fun linear(c: Int) = (c / 255.0).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        return 0.2126 * linear(argb shr 16 and 255) + 0.7152 * linear(argb shr 8 and 255) + 0.0722 * linear(argb and 255) > 0.5
    }

    @JvmStatic fun themeColors(composer: Composer): ColorPalette = composer.consume(PaletteLocals.LOCAL_PALETTE)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyTheme(colors: ThemeColors, shapes: ThemeShapes, typography: ThemeTypography, content: Any, composer: Composer, changed: Int,
                   defaults: Int) {
        composer.startProviders(arrayOf(PaletteLocals.LOCAL_PALETTE provides colors.materialColors, LocalShapes provides shapes))
        composer.emit("StripeTheme", setup = {
            attrs["primary"] = L.x2_2.colorText(colors.materialColors.primary); attrs["radius"] = shapes.cornerRadius
        }) { (content as (Any?, Any?) -> Any?)(composer, 0) }
        composer.endProviders()
    }
}
