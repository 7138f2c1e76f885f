// Stand-in for androidx.core's ColorUtils: relative luminance, source-over compositing and alpha replacement.
package colors

import kotlin.math.pow

/**
 * Computes relative luminance from linearized sRGB channels, composites one ARGB color over
 * another (source-over), and replaces a color's alpha.
 */
object ColorMath {
    private fun linear(component: Int): Double {
        val c = component / 255.0
        return if (c < 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
    }

    @JvmStatic
    fun luminance(color: Int): Double =
        0.2126 * linear(color shr 16 and 0xff) + 0.7152 * linear(color shr 8 and 0xff) + 0.0722 * linear(color and 0xff)

    @JvmStatic
    fun composite(foreground: Int, background: Int): Int {
        val fgAlpha = foreground ushr 24
        val bgAlpha = background ushr 24
        val alpha = 0xff - (0xff - bgAlpha) * (0xff - fgAlpha) / 0xff
        fun mix(shift: Int): Int {
            if (alpha == 0) return 0
            val fg = foreground shr shift and 0xff
            val bg = background shr shift and 0xff
            return (0xff * fg * fgAlpha + bg * bgAlpha * (0xff - fgAlpha)) / (alpha * 0xff)
        }
        return (alpha shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
    }

    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int {
        require(alpha in 0..255) { "alpha must be between 0 and 255." }
        return (color and 0x00ffffff) or (alpha shl 24)
    }
}
