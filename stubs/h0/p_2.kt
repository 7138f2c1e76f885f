// Stand-in for Compose's Color (a = the packed value, ARGB in the high 32 bits) and its helpers under shrunk names:
// b = copy(alpha), d = alpha, j = Unspecified.
package h0

class p_2(@JvmField val a: Long) {
    companion object {
        @JvmField val j: Long = 16L

        @JvmStatic
        fun b(alpha: Float, color: Long): Long {
            val rgb = (color ushr 32) and 0xffffffL
            return (((Math.round(alpha * 255).toLong() shl 24) or rgb) shl 32)
        }

        @JvmStatic
        fun d(color: Long): Float = ((color ushr 56) and 0xffL) / 255f
    }
}
