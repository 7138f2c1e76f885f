// Stand-in for BouncyCastle's XMSS / XMSS^MT key parameters, builders and BDS states; BC builds the keys.
package xmss

import asn1.ObjectId
import elements.KeyParameters
import org.bouncycastle.pqc.crypto.xmss.BDS
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters
import xmssbuild.XmssKeyBuilder

typealias XmssParameters = org.bouncycastle.pqc.crypto.xmss.XMSSParameters
typealias XmssMtParameters = org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters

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

class XmssMtKeyBuilder(val params: XmssMtParameters) {
    var index = 0L
    var secretKeySeed: ByteArray? = null
    var secretKeyPrf: ByteArray? = null
    var publicSeed: ByteArray? = null
    var root: ByteArray? = null
    var maxIndex = (1L shl params.height) - 1
    var bdsState: BdsStateMap? = null
}

class XmssPrivateKey(builder: XmssKeyBuilder) : KeyParameters(true) {
    val key: XMSSPrivateKeyParameters = XMSSPrivateKeyParameters.Builder(builder.params)
        .withIndex(builder.index).withMaxIndex(builder.maxIndex)
        .withSecretKeySeed(builder.secretKeySeed).withSecretKeyPRF(builder.secretKeyPrf)
        .withPublicSeed(builder.publicSeed).withRoot(builder.root)
        .apply { builder.bdsState?.let { withBDSState(it.state) } }
        .build()
}

class XmssMtPrivateKey(builder: XmssMtKeyBuilder) : KeyParameters(true) {
    val key: XMSSMTPrivateKeyParameters = XMSSMTPrivateKeyParameters.Builder(builder.params)
        .withIndex(builder.index).withMaxIndex(builder.maxIndex)
        .withSecretKeySeed(builder.secretKeySeed).withSecretKeyPRF(builder.secretKeyPrf)
        .withPublicSeed(builder.publicSeed).withRoot(builder.root)
        .apply { builder.bdsState?.let { withBDSState(it.states) } }
        .build()
}
