// Stand-in for Compose units (androidx.compose.ui.unit): Dp and IntSize.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    override fun toString() = "${value}dp"
}

val Int.dp: Dp get() = Dp(toFloat())

data class IntSize(val width: Int, val height: Int)
