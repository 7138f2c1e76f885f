// Stand-in for a shrunk holder; here BouncyCastle's Pack.bigEndianToInt.
package support

import org.bouncycastle.util.Pack

object Helpers {
    fun bigEndianToInt(bytes: ByteArray, offset: Int): Int = Pack.bigEndianToInt(bytes, offset)
}
