// Stand-in for Compose UI graphics' colour-filter plumbing (shrunk names): BlendModeColorFilter creation,
// Color to ARGB and BlendMode to PorterDuff conversions, and the ColorFilter wrapper of a native filter.
package app.graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuff.Mode.*

class BlendFilterFactory private constructor() {
    /** Compose's blend-mode codes follow the order of android.graphics.BlendMode. */
    fun create(color: Long, mode: Int): ColorFilter =
        BlendModeColorFilter(ColorConversions.toArgb(color), BlendMode.values()[mode])

    companion object {
        @JvmField val INSTANCE = BlendFilterFactory()
    }
}

object ColorConversions {
    /** A Compose sRGB Color keeps its ARGB in the upper 32 bits. */
    @JvmStatic
    fun toArgb(color: Long): Int = (color ushr 32).toInt()

    private val porterDuffModes = listOf(
        CLEAR, SRC, DST, SRC_OVER, DST_OVER, SRC_IN, DST_IN, SRC_OUT, DST_OUT, SRC_ATOP, DST_ATOP, XOR, ADD, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN,
    )

    @JvmStatic
    fun toPorterDuffMode(mode: Int): PorterDuff.Mode = porterDuffModes.getOrElse(mode) { PorterDuff.Mode.SRC_OVER }
}

class ColorFilterWrapper(val nativeColorFilter: ColorFilter) {
    override fun toString() = nativeColorFilter.javaClass.simpleName
}
