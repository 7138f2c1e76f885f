// Stand-in for Compose units (androidx.compose.ui.unit): Dp and IntSize (width and height packed in a Long, width
// high; also metrics.PackedSize and unit.PackedSize).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    override fun toString() = "${value}dp"
}

val Int.dp: Dp get() = Dp(toFloat())

data class IntSize(val packedValue: Long) {
    constructor(width: Int, height: Int) : this((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))

    val width: Int get() = (packedValue shr 32).toInt()
    val height: Int get() = packedValue.toInt()
    val packed: Long get() = packedValue
}
