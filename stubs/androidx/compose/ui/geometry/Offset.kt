// Stand-in for Compose's Offset (androidx.compose.ui.geometry): two floats, Unspecified being NaN/NaN.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    override fun equals(other: Any?): Boolean =
        other is Offset && x.toRawBits() == other.x.toRawBits() && y.toRawBits() == other.y.toRawBits()

    override fun hashCode() = 31 * x.toRawBits() + y.toRawBits()

    companion object {
        val Zero = Offset(0f, 0f)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}
