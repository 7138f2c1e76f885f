/*
 * Declares static composition locals with defaults that apply when no provider sets them, and
 * helpers that read each current value from a composer.
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import units.TextSize

/** The payment sheet's theme, provided through composition locals: colors, typography and shapes. */
data class SheetColors(val appBarIcon: Long)

data class SheetTypography(val fontResId: Int?, val sizeScale: Float)

data class SheetShapes(val cornerRadius: Float)

object Theme {
    /**
     * The default color is an ARGB value shifted into the upper 32 bits of a Long, the layout that
     * Compose Color uses for sRGB colors.
     */
    @JvmField val LocalColors = staticCompositionLocalOf { SheetColors(0xff30313dL shl 32) }
    @JvmField val LocalTypography = staticCompositionLocalOf { SheetTypography(null, 1f) }
    @JvmField val LocalShapes = staticCompositionLocalOf { SheetShapes(6f) }

    @JvmStatic fun colors(composer: Composer) = composer.consume(LocalColors)
    @JvmStatic fun typography(composer: Composer) = composer.consume(LocalTypography)
    @JvmStatic fun shapes(composer: Composer) = composer.consume(LocalShapes)
}

/** The sheet's base text sizes. */
class TypeScale(val textSize: Long) {
    companion object {
        @JvmField val DEFAULT = TypeScale(TextSize.sp(14f))
    }
}
