// Stand-in name for BouncyCastle's NHPrivateKeyParameters.
package newhope

typealias NewHopePrivateKey = org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters
