// Stand-in for Compose's packInts: start in the high 32 bits, end in the low 32 bits.
package packing

object RangePacking {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
