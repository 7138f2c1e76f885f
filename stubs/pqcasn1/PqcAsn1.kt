// Stand-in for BouncyCastle's PQC ASN.1 key structures (pqc.asn1.*); BC decodes them.
package pqcasn1

import algid.AlgorithmRef
import asn1.ObjectId
import asn1.Sequence
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams
import org.bouncycastle.pqc.asn1.XMSSKeyParams
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams
import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey
import org.bouncycastle.pqc.asn1.XMSSPrivateKey

object PqcIdentifiers {
    val xmssMt = ObjectId(PQCObjectIdentifiers.xmss_mt.id)
    val mcElieceCca2 = ObjectId(PQCObjectIdentifiers.mcElieceCca2.id)
}

/**
 * Keeps only the tree digest, while BC's SPHINCS256KeyParams also carries a version.
 */
class SphincsKeyParams(val treeDigest: AlgorithmRef) {
    companion object {
        fun fromObject(obj: Any?) = SphincsKeyParams(AlgorithmRef(SPHINCS256KeyParams.getInstance(obj).treeDigest))
    }
}

/**
 * Drops the version that BC's XMSSKeyParams carries beside the height and the tree digest.
 */
class XmssKeyParams(val height: Int, val treeDigest: AlgorithmRef) {
    companion object {
        fun fromObject(obj: Any?) = XMSSKeyParams.getInstance(obj).let { XmssKeyParams(it.height, AlgorithmRef(it.treeDigest)) }
    }
}

/**
 * Drops the version that BC's XMSSMTKeyParams also carries.
 */
class XmssMtKeyParams(val height: Int, val layers: Int, val treeDigest: AlgorithmRef) {
    companion object {
        fun fromObject(obj: Any?) = XMSSMTKeyParams.getInstance(obj).let { XmssMtKeyParams(it.height, it.layers, AlgorithmRef(it.treeDigest)) }
    }
}

class XmssPrivateKeyData(sequence: Sequence) {
    private val key = XMSSPrivateKey.getInstance(sequence.sequence)
    val index = key.index
    val bdsState: ByteArray? = key.bdsState
    val secretKeySeed: ByteArray = key.secretKeySeed
    val secretKeyPrf: ByteArray = key.secretKeyPRF
    val publicSeed: ByteArray = key.publicSeed
    val root: ByteArray = key.root
    val version = key.version
    val maxIndex = key.maxIndex
}

class XmssMtPrivateKeyData(sequence: Sequence) {
    private val key = XMSSMTPrivateKey.getInstance(sequence.sequence)
    val index = key.index
    val bdsState: ByteArray? = key.bdsState
    val secretKeySeed: ByteArray = key.secretKeySeed
    val secretKeyPrf: ByteArray = key.secretKeyPRF
    val publicSeed: ByteArray = key.publicSeed
    val root: ByteArray = key.root
    val version = key.version
    val maxIndex = key.maxIndex
}

class McElieceKeyData(key: McElieceCCA2PrivateKey) {
    val n = key.n
    val k = key.k
    /**
     * The field, Goppa polynomial and permutation are kept as encoded bytes, whereas BC's
     * McElieceCCA2PrivateKey returns GF2mField, PolynomialGF2mSmallM and Permutation objects.
     */
    val fieldPoly: ByteArray = key.field.encoded
    val goppaPoly: ByteArray = key.goppaPoly.encoded
    val permutation: ByteArray = key.p.encoded
    val digest = AlgorithmRef(key.digest)

    companion object {
        fun fromObject(obj: Any?) = McElieceKeyData(McElieceCCA2PrivateKey.getInstance(obj))
    }
}
