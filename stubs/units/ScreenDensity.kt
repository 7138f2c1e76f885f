// Stand-in for Compose UI's Density (units.ScreenDensity, also units.PixelDensity): pixels per dp and font scale.
package units

class ScreenDensity(private val value: Float, val fontScale: Float) {
    fun density() = value
    override fun equals(other: Any?) = other is ScreenDensity && other.value == value && other.fontScale == fontScale
    override fun hashCode() = value.hashCode() * 31 + fontScale.hashCode()
}

typealias PixelDensity = ScreenDensity
