// Stand-in for Compose's IntSize.toSize(): packed ints (width high) to packed floats.
package units

import geometry.PackedOffset

object SizeConversions {
    @JvmStatic
    fun toSize(intSize: Long): Long = PackedOffset.pack((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}
