// Stand-in for Nimbus JOSE's JOSEException and the JCA provider a JWE crypto context carries.
package crypto

typealias CryptoProvider = java.security.Provider

class CryptoException(message: String, cause: Throwable?) : Exception(message, cause)
