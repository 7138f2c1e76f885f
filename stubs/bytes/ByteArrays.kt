// Stand-in for Nimbus JOSE's ByteUtils (concat skipping nulls, subArray) and BouncyCastle's Arrays (clone, tail).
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

    fun cloneBytes(bytes: ByteArray?): ByteArray? = bytes?.clone()

    // The key bytes after their 4-byte level header.
    fun tail(bytes: ByteArray, end: Int): ByteArray = bytes.copyOfRange(4, end)
}
