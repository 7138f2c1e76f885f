// Stand-in for Compose geometry: Rect (center packed) and Offset (two float bits packed in a Long, x high).
package geometry

class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun center(): Long = PackedOffset.pack((left + right) / 2f, (top + bottom) / 2f)

    override fun equals(other: Any?) = other is Bounds && left == other.left && top == other.top && right == other.right && bottom == other.bottom
    override fun hashCode() = listOf(left, top, right, bottom).hashCode()
    override fun toString() = "Rect($left, $top, $right, $bottom)"
}

data class PackedOffset(val packed: Long) {
    companion object {
        @JvmField val origin: Long = 0L
        @JvmField val unspecified: Long = 0x7fc00000_7fc00000L

        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        @JvmStatic fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun yOf(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    }
}
