// Stand-in for Compose's Offset (androidx.compose.ui.geometry): two floats packed in a Long (x high),
// Unspecified being NaN/NaN. Also named geometry.Offset, geometry.PackedOffset and app.geometry.OffsetValue;
// shrunk callers pass it as its packed Long, so the companion holds the packed constants and readers.
package androidx.compose.ui.geometry

data class Offset(val packedValue: Long) {
    constructor(x: Float, y: Float) : this(pack(x, y))

    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())
    val packed: Long get() = packedValue

    companion object {
        val Unspecified = Offset(Float.NaN, Float.NaN)

        @JvmField val Zero: Long = pack(0f, 0f)
        @JvmField val zero: Long = Zero
        @JvmField val origin: Long = Zero
        @JvmField val unspecified: Long = Unspecified.packedValue

        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic fun xOf(packed: Long) = Offset(packed).x
        @JvmStatic fun yOf(packed: Long) = Offset(packed).y

        @JvmStatic
        fun scale(factor: Float, packed: Long): Long = Offset(packed).let { pack(it.x * factor, it.y * factor) }

        @JvmStatic
        fun same(a: Long, b: Long): Boolean = Offset(a).let { o -> Offset(b).let { o.x == it.x && o.y == it.y } }
    }
}
