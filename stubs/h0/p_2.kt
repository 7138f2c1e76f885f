// Stand-in for Compose's Color helpers under shrunk names: b = copy(alpha), j = Unspecified. Colours are packed
// as Compose's (ARGB in the high 32 bits).
package h0

object p_2 {
    @JvmField val j: Long = 16L

    @JvmStatic
    fun b(alpha: Float, color: Long): Long {
        val rgb = (color ushr 32) and 0xffffffL
        return (((Math.round(alpha * 255).toLong() shl 24) or rgb) shl 32)
    }
}
