// Stand-in for BouncyCastle's QTESLAPrivateKeyParameters with settable fields.
package qtesla

import elements.KeyParameters

class QTeslaPrivateKey : KeyParameters(true) {
    var securityCategory = 0
    var secret: ByteArray? = null
}
