// Shrunk holder of Compose's Color(argb: Int) (packed as Compose's, ARGB in the high 32 bits).
package h0

object G_2 {
    @JvmStatic
    fun c(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
}
