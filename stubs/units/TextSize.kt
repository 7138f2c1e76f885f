// Stand-in for Compose's TextUnit: the unit type in the high bits (1 sp, 2 em, 0 unspecified) over the float's bits.
package units

data class TextSize(val packed: Long) {
    companion object {
        @JvmField val UNSPECIFIED: Long = Float.NaN.toRawBits().toLong() and 0xffffffffL

        @JvmStatic
        fun numericValue(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun sp(value: Float): Long = 0x100000000L or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
