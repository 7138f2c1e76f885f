// Stand-in for Compose geometry: Rect (Bounds), Offset packed in a Long (two floats, x high), and its helpers.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

data class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun scale(factor: Float, packed: Long): Long = Offset(packed).let { pack(it.x * factor, it.y * factor) }
    }
}

object PackedOffset {
    @JvmField
    val zero: Long = Offset.pack(0f, 0f)

    @JvmStatic
    fun same(a: Long, b: Long): Boolean = Offset(a).let { o -> Offset(b).let { o.x == it.x && o.y == it.y } }
}
