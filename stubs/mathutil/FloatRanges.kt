// Stand-in for Kotlin's Float.coerceIn.
package mathutil

object FloatRanges {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
