// Stand-in for Nimbus JOSE's ByteUtils (concat skipping nulls, subArray).
package bytes

object ByteArrays {
    @JvmStatic
    fun concat(vararg arrays: ByteArray?): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        for (a in arrays) {
            if (a != null) out.write(a)
        }
        return out.toByteArray()
    }

    @JvmStatic
    fun subArray(array: ByteArray, beginIndex: Int, length: Int): ByteArray =
        array.copyOfRange(beginIndex, beginIndex + length)
}
