// Stand-in for BouncyCastle's XMSSPrivateKeyParameters.Builder as settable fields.
package xmssbuild

import xmss.BdsState
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters

class XmssKeyBuilder(val params: XMSSParameters) {
    var index = 0
    var secretKeySeed: ByteArray? = null
    var secretKeyPrf: ByteArray? = null
    var publicSeed: ByteArray? = null
    var root: ByteArray? = null
    var maxIndex = (1 shl params.height) - 1
    var bdsState: BdsState? = null
}
