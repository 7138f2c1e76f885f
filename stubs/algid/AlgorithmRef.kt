// Stand-in for BouncyCastle's AlgorithmIdentifier: the algorithm's id and its parameters.
package algid

import asn1.ObjectId
import org.bouncycastle.asn1.x509.AlgorithmIdentifier

class AlgorithmRef(identifier: AlgorithmIdentifier) {
    val oid = ObjectId(identifier.algorithm.id)
    val parameters: Any? = identifier.parameters
}
