// Stand-in for BouncyCastle's PrivateKeyInfo (PKCS#8 envelope) and the PKCS hash-signature id.
package keyinfo

import algid.AlgorithmRef
import asn1.ObjectId
import org.bouncycastle.asn1.ASN1BitString
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo

class KeyEnvelope(private val info: PrivateKeyInfo) {
    constructor(encoded: ByteArray) : this(PrivateKeyInfo.getInstance(encoded))

    val algorithm = AlgorithmRef(info.privateKeyAlgorithm)
    val publicKeyData: PublicKeyData? = info.publicKeyData?.let { PublicKeyData(it) }

    fun parseKey(): Any? = info.parsePrivateKey()

    class PublicKeyData(private val bits: ASN1BitString) {
        fun bytes(): ByteArray = bits.octets
    }
}

object KeyAlgorithmIds {
    val hashSignature = ObjectId(PKCSObjectIdentifiers.id_alg_hss_lms_hashsig.id)
}
