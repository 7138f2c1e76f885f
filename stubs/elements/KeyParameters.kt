// Stand-in name for BouncyCastle's AsymmetricKeyParameter.
package elements

typealias KeyParameters = org.bouncycastle.crypto.params.AsymmetricKeyParameter
