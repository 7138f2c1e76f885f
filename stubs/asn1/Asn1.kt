// Stand-in for BouncyCastle's ASN.1 types (ASN1ObjectIdentifier, ASN1OctetString, ASN1Sequence); BC does the parsing.
package asn1

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence

class ObjectId(id: String) : ASN1ObjectIdentifier(id) {
    fun sameAs(other: ObjectId): Boolean = this == other
}

class OctetString(val octets: ByteArray) {
    companion object {
        fun fromObject(obj: Any?): OctetString = OctetString(ASN1OctetString.getInstance(obj).octets)
    }
}

class Sequence(val sequence: ASN1Sequence) {
    companion object {
        fun fromObject(obj: Any?): Sequence = Sequence(ASN1Sequence.getInstance(obj))
    }
}
