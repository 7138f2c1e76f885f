// Stand-in for Compose geometry: Rect (Bounds, center packed), Offset packed in a Long (two floats, x high;
// app.geometry.OffsetValue is its other name), and its helpers.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun center(): Long = Offset.pack((left + right) / 2f, (top + bottom) / 2f)

    fun width() = right - left

    fun height() = bottom - top

    fun translate(dx: Float, dy: Float) = Bounds(left + dx, top + dy, right + dx, bottom + dy)
}

data class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmField
        val Zero: Long = pack(0f, 0f)

        @JvmStatic
        fun xOf(packed: Long) = Offset(packed).x

        @JvmStatic
        fun yOf(packed: Long) = Offset(packed).y

        @JvmStatic
        fun scale(factor: Float, packed: Long): Long = Offset(packed).let { pack(it.x * factor, it.y * factor) }
    }
}

/** An Offset as its packed Long; the companion holds the packed constants and readers. */
data class PackedOffset(val packed: Long) {
    companion object {
        @JvmField val zero: Long = Offset.pack(0f, 0f)
        @JvmField val origin: Long = zero
        @JvmField val unspecified: Long = 0x7fc00000_7fc00000L

        @JvmStatic fun pack(x: Float, y: Float): Long = Offset.pack(x, y)
        @JvmStatic fun xOf(packed: Long): Float = Offset(packed).x
        @JvmStatic fun yOf(packed: Long): Float = Offset(packed).y

        @JvmStatic
        fun same(a: Long, b: Long): Boolean = Offset(a).let { o -> Offset(b).let { o.x == it.x && o.y == it.y } }
    }
}
