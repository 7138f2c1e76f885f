// Stand-in for BouncyCastle's QTESLAPrivateKeyParameters with settable fields.
package qtesla

import org.bouncycastle.crypto.params.AsymmetricKeyParameter

class QTeslaPrivateKey : AsymmetricKeyParameter(true) {
    var securityCategory = 0
    var secret: ByteArray? = null
}
