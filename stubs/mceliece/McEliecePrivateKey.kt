// Stand-in name for BouncyCastle's McElieceCCA2PrivateKeyParameters.
package mceliece

typealias McEliecePrivateKey = org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters
