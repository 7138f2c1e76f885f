// Stand-in for a shrunk holder; here BouncyCastle's XMSSUtil (array copy, checked deserialisation).
package elements

import org.bouncycastle.pqc.crypto.xmss.BDS
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import xmss.BdsState
import xmss.BdsStateMap

object SharedUtils {
    fun copyBytes(bytes: ByteArray?): ByteArray? = XMSSUtil.cloneArray(bytes)

    // The stored states are BC's own serialised BDS objects; the stand-in names wrap them.
    fun deserialize(bytes: ByteArray?, type: Class<*>): Any = when (type) {
        BdsState::class.java -> BdsState(XMSSUtil.deserialize(bytes, BDS::class.java) as BDS)
        BdsStateMap::class.java -> BdsStateMap(XMSSUtil.deserialize(bytes, BDSStateMap::class.java) as BDSStateMap)
        else -> XMSSUtil.deserialize(bytes, type)
    }
}
