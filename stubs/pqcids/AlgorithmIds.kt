// Stand-in for BouncyCastle's BCObjectIdentifiers (PQC arcs).
package pqcids

import asn1.ObjectId
import org.bouncycastle.asn1.bc.BCObjectIdentifiers

/**
 * Holds only four of BCObjectIdentifiers' many arcs.
 */
object AlgorithmIds {
    val qTesla = ObjectId(BCObjectIdentifiers.qTESLA.id)
    val sphincs256 = ObjectId(BCObjectIdentifiers.sphincs256.id)
    val newHope = ObjectId(BCObjectIdentifiers.newHope.id)
    val xmss = ObjectId(BCObjectIdentifiers.xmss.id)
}
