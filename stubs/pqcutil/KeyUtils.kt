// Stand-in for BouncyCastle's package-private pqc.crypto.util.Utils lookups (qTESLA categories, tree digests).
package pqcutil

import asn1.ObjectId
import org.bouncycastle.asn1.bc.BCObjectIdentifiers
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import org.bouncycastle.crypto.digests.SHAKEDigest
import pqcasn1.SphincsKeyParams

object KeyUtils {
    // qTESLA's provably-secure sets: p-I is category 5, p-III category 6.
    val securityCategories: Map<ObjectId, Int?> = mapOf(
        ObjectId(BCObjectIdentifiers.qTESLA_p_I.id) to 5,
        ObjectId(BCObjectIdentifiers.qTESLA_p_III.id) to 6
    )

    fun treeDigestName(params: SphincsKeyParams): String = when (params.treeDigest.oid.id) {
        NISTObjectIdentifiers.id_sha3_256.id -> "SHA3-256"
        NISTObjectIdentifiers.id_sha512_256.id -> "SHA-512/256"
        else -> throw IllegalArgumentException("unknown tree digest: ${params.treeDigest.oid.id}")
    }

    fun digestFor(oid: ObjectId): Digest = when (oid.id) {
        NISTObjectIdentifiers.id_sha256.id -> SHA256Digest()
        NISTObjectIdentifiers.id_sha512.id -> SHA512Digest()
        NISTObjectIdentifiers.id_shake128.id -> SHAKEDigest(128)
        NISTObjectIdentifiers.id_shake256.id -> SHAKEDigest(256)
        else -> throw IllegalArgumentException("unrecognized digest OID: $oid")
    }

    fun digestName(oid: ObjectId): String = digestFor(oid).algorithmName
}
