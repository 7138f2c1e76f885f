// Shrunk holder of Compose's TextUnit builders (sp, em), packed as type bits over the float's bits.
package a

object a_2 {
    @JvmStatic
    fun p0(value: Int): Long = v0(value, 0x100000000L)

    @JvmStatic
    fun m0(value: Double): Long = 0x200000000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun v0(value: Int, type: Long): Long = type or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
