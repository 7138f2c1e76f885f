// Stand-in for BouncyCastle's Arrays helpers (clone, and the key bytes after a 4-byte header).
package arrays

import org.bouncycastle.util.Arrays

object ByteArrays {
    fun cloneBytes(bytes: ByteArray?): ByteArray? = Arrays.clone(bytes)

    fun tail(bytes: ByteArray, end: Int): ByteArray = Arrays.copyOfRange(bytes, 4, end)
}
