// Stand-in for Nimbus JOSE's JOSEException.
package crypto

class CryptoException(message: String, cause: Throwable?) : Exception(message, cause)
