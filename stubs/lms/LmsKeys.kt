// Stand-in for BouncyCastle's LMS/HSS key parameters; BC decodes the key bytes.
package lms

import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.pqc.crypto.lms.HSSPrivateKeyParameters
import org.bouncycastle.pqc.crypto.lms.HSSPublicKeyParameters
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters

class LmsPrivateKey(val key: LMSPrivateKeyParameters) : AsymmetricKeyParameter(true) {
    /**
     * Starts null and holds only what a caller sets, whereas BouncyCastle's
     * LMSPrivateKeyParameters derives its public key itself.
     */
    var publicKey: LmsPublicKey? = null

    companion object {
        fun fromBytes(bytes: ByteArray) = LmsPrivateKey(LMSPrivateKeyParameters.getInstance(bytes))
    }
}

class LmsPublicKey(val key: LMSPublicKeyParameters) : AsymmetricKeyParameter(false) {
    companion object {
        fun fromBytes(bytes: ByteArray) = LmsPublicKey(LMSPublicKeyParameters.getInstance(bytes))
    }
}

class HssPrivateKey(val key: HSSPrivateKeyParameters) : AsymmetricKeyParameter(true) {
    companion object {
        fun fromBytes(bytes: ByteArray) = HssPrivateKey(HSSPrivateKeyParameters.getInstance(bytes))
    }
}

class HssPublicKey(val key: HSSPublicKeyParameters) : AsymmetricKeyParameter(false) {
    companion object {
        fun fromBytes(bytes: ByteArray) = HssPublicKey(HSSPublicKeyParameters.getInstance(bytes))
    }
}
