// Stand-in for BouncyCastle's SPHINCSPrivateKeyParameters, digest name first.
package sphincs

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters

class SphincsPrivateKey(digestName: String, keyData: ByteArray) : SPHINCSPrivateKeyParameters(keyData, digestName)
