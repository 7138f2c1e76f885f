// Stand-in for Compose geometry: Rect (Bounds, center packed); Offset and PackedOffset are other names for
// androidx.compose.ui.geometry.Offset.
package geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun center(): Long = Offset.pack((left + right) / 2f, (top + bottom) / 2f)

    fun width() = right - left

    fun height() = bottom - top

    fun translate(dx: Float, dy: Float) = Bounds(left + dx, top + dy, right + dx, bottom + dy)
}

typealias Offset = androidx.compose.ui.geometry.Offset

typealias PackedOffset = androidx.compose.ui.geometry.Offset
