// Stand-in for Compose UI's Density (units.ScreenDensity, also units.PixelDensity): pixels per dp and font scale; toSp.
package units

class ScreenDensity(private val value: Float, val fontScale: Float) {
    fun density() = value
    /** Density.toSp for a dp value: its packed sp size. */
    fun toTextSize(dp: Float): Long = TextSize.sp(dp / fontScale)
    override fun equals(other: Any?) = other is ScreenDensity && other.value == value && other.fontScale == fontScale
    override fun hashCode() = value.hashCode() * 31 + fontScale.hashCode()
}

typealias PixelDensity = ScreenDensity
