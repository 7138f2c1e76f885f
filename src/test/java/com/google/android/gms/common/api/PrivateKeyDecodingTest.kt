/*
 * Checks that a private key wrapped as encoded PKCS#8 PrivateKeyInfo bytes is decoded back into a
 * key object holding the same secret material. The first test covers qTESLA, NewHope, LMS and
 * XMSS, and the second checks how bad input is rejected. Each case creates a fresh key pair with
 * the BouncyCastle post-quantum generators and wraps its private half with `envelope`. It passes
 * the result to `createPrivateKey`, then compares fields of the decoded key with the generated
 * parameters.
 */
package com.google.android.gms.common.api

import keyinfo.KeyEnvelope
import lms.LmsPrivateKey
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.crypto.AsymmetricCipherKeyPair
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters
import org.bouncycastle.pqc.crypto.lms.LMSKeyGenerationParameters
import org.bouncycastle.pqc.crypto.lms.LMSKeyPairGenerator
import org.bouncycastle.pqc.crypto.lms.LMSParameters
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters
import org.bouncycastle.pqc.crypto.lms.LMSigParameters
import org.bouncycastle.pqc.crypto.newhope.NHKeyPairGenerator
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters
import org.bouncycastle.crypto.KeyGenerationParameters
import org.bouncycastle.pqc.crypto.qtesla.QTESLAKeyGenerationParameters
import org.bouncycastle.pqc.crypto.qtesla.QTESLAKeyPairGenerator
import org.bouncycastle.pqc.crypto.qtesla.QTESLAPrivateKeyParameters
import org.bouncycastle.pqc.crypto.qtesla.QTESLASecurityCategory
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyGenerationParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSKeyPairGenerator
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters
import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.security.SecureRandom
import qtesla.QTeslaPrivateKey
import xmss.XmssPrivateKey

class PrivateKeyDecodingTest {
    /**
     * One source of randomness is shared by every generator, so the keys change on each run and
     * are only ever compared with their own generated counterparts.
     */
    private val random = SecureRandom()

    /**
     * Only `pair.private` is encoded, so the decoder has no public key to work from and must
     * rebuild anything it needs from the private encoding alone.
     */
    private fun envelope(pair: AsymmetricCipherKeyPair) = KeyEnvelope(PrivateKeyInfoFactory.createPrivateKeyInfo(pair.private).encoded)

    @Test
    fun pqcEnvelopesDecodeToTheirKeys() {
        // The decoded key reports category 5 for `PROVABLY_SECURE_I`, and its `secret` must equal
        // the generator's bytes.
        val qtesla = QTESLAKeyPairGenerator().apply { init(QTESLAKeyGenerationParameters(QTESLASecurityCategory.PROVABLY_SECURE_I, random)) }.generateKeyPair()
        val qKey = createPrivateKey(envelope(qtesla)) as QTeslaPrivateKey
        assertEquals(5, qKey.securityCategory)
        assertArrayEquals((qtesla.private as QTESLAPrivateKeyParameters).secret, qKey.secret)

        // The cast shows that NewHope decodes to BouncyCastle's own `NHPrivateKeyParameters`
        // rather than to a wrapper type.
        val nh = NHKeyPairGenerator().apply { init(KeyGenerationParameters(random, 1024)) }.generateKeyPair()
        assertArrayEquals((nh.private as NHPrivateKeyParameters).secData, (createPrivateKey(envelope(nh)) as NHPrivateKeyParameters).secData)

        // LMS uses a height-5 tree with the SHA-256 n32/w8 one-time scheme; the full encodings are
        // compared, and `publicKey` must be present even though the envelope held only the private
        // key.
        val lms = LMSKeyPairGenerator().apply {
            init(LMSKeyGenerationParameters(LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w8), random))
        }.generateKeyPair()
        val lmsKey = createPrivateKey(envelope(lms)) as LmsPrivateKey
        assertArrayEquals((lms.private as LMSPrivateKeyParameters).encoded, lmsKey.key.encoded)
        assertNotNull(lmsKey.publicKey)

        // XMSS uses a height-4 tree over SHA-256, and both the root and the secret key seed must
        // survive the round trip.
        val xmss = XMSSKeyPairGenerator().apply { init(XMSSKeyGenerationParameters(XMSSParameters(4, SHA256Digest()), random)) }.generateKeyPair()
        val xmssKey = createPrivateKey(envelope(xmss)) as XmssPrivateKey
        assertArrayEquals((xmss.private as XMSSPrivateKeyParameters).root, xmssKey.key.root)
        assertArrayEquals((xmss.private as XMSSPrivateKeyParameters).secretKeySeed, xmssKey.key.secretKeySeed)
    }

    @Test
    fun unknownAlgorithmsAndBadSizesAreRejected() {
        // An RSA identifier with four zero key bytes must fail on the algorithm check alone, with
        // this exact message.
        val rsa = PrivateKeyInfo(AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption), DEROctetString(ByteArray(4)))
        assertEquals("algorithm identifier in private key not recognised",
            runCatching { createPrivateKey(KeyEnvelope(rsa.encoded)) }.exceptionOrNull()!!.message)
        // A real qTESLA identifier passes the algorithm check, but its 10-byte key is then
        // rejected by the size check for its security category.
        val qtesla = QTESLAKeyPairGenerator().apply { init(QTESLAKeyGenerationParameters(QTESLASecurityCategory.PROVABLY_SECURE_I, random)) }.generateKeyPair()
        val info = PrivateKeyInfoFactory.createPrivateKeyInfo(qtesla.private)
        val short = PrivateKeyInfo(info.privateKeyAlgorithm, DEROctetString(ByteArray(10)))
        assertEquals("invalid key size for security category", runCatching { createPrivateKey(KeyEnvelope(short.encoded)) }.exceptionOrNull()!!.message)
    }
}
