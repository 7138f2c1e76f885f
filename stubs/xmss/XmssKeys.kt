// Stand-in for BouncyCastle's XMSS / XMSS^MT key parameters, builders and BDS states; BC builds the keys.
package xmss

import asn1.ObjectId
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.pqc.crypto.xmss.BDS
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import xmssbuild.XmssKeyBuilder

class BdsState(val state: BDS) {
    constructor(state: BdsState, digest: ObjectId) : this(state.state.withWOTSDigest(digest))
}

class BdsStateMap(val states: BDSStateMap) {
    // BC keeps this constructor package-private.
    constructor(map: BdsStateMap, maxIndex: Long) : this(
        BDSStateMap::class.java.getDeclaredConstructor(BDSStateMap::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(map.states, maxIndex)
    )

    val maxIndex: Long get() = states.maxIndex

    fun withDigest(digest: ObjectId) = BdsStateMap(states.withWOTSDigest(digest))
}

class XmssMtKeyBuilder(val params: XMSSMTParameters) {
    var index = 0L
    var secretKeySeed: ByteArray? = null
    var secretKeyPrf: ByteArray? = null
    var publicSeed: ByteArray? = null
    var root: ByteArray? = null
    var maxIndex = (1L shl params.height) - 1
    var bdsState: BdsStateMap? = null
}

class XmssPrivateKey(builder: XmssKeyBuilder) : AsymmetricKeyParameter(true) {
    val key: XMSSPrivateKeyParameters = XMSSPrivateKeyParameters.Builder(builder.params)
        .withIndex(builder.index).withMaxIndex(builder.maxIndex)
        .withSecretKeySeed(builder.secretKeySeed).withSecretKeyPRF(builder.secretKeyPrf)
        .withPublicSeed(builder.publicSeed).withRoot(builder.root)
        .apply { builder.bdsState?.let { withBDSState(it.state) } }
        .build()
}

class XmssMtPrivateKey(builder: XmssMtKeyBuilder) : AsymmetricKeyParameter(true) {
    val key: XMSSMTPrivateKeyParameters = XMSSMTPrivateKeyParameters.Builder(builder.params)
        .withIndex(builder.index).withMaxIndex(builder.maxIndex)
        .withSecretKeySeed(builder.secretKeySeed).withSecretKeyPRF(builder.secretKeyPrf)
        .withPublicSeed(builder.publicSeed).withRoot(builder.root)
        .apply { builder.bdsState?.let { withBDSState(it.states) } }
        .build()
}
