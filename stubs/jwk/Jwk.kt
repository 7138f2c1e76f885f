// Stand-in for Nimbus JOSE's JWK metadata types: KeyType (KeyKind), KeyOperation (KeyOp) and KeyUse (KeyPurpose).
package jwk

data class KeyKind(val value: String) {
    companion object {
        @JvmField val EC = KeyKind("EC")
        @JvmField val RSA = KeyKind("RSA")
        @JvmField val OCT = KeyKind("oct")
        @JvmField val OKP = KeyKind("OKP")

        // A known type gives its constant, any other name a new KeyKind.
        @JvmStatic
        fun parse(value: String?): KeyKind {
            requireNotNull(value) { "The key type to parse must not be null" }
            return listOf(EC, RSA, OCT, OKP).firstOrNull { it.value == value } ?: KeyKind(value)
        }
    }
}

enum class KeyOp(val identifier: String) {
    SIGN("sign"), VERIFY("verify"), ENCRYPT("encrypt"), DECRYPT("decrypt"), WRAP_KEY("wrapKey"), UNWRAP_KEY("unwrapKey"),
    DERIVE_KEY("deriveKey"), DERIVE_BITS("deriveBits")
}

data class KeyPurpose(val identifier: String) {
    companion object {
        @JvmField val SIGNATURE = KeyPurpose("sig")
        @JvmField val ENCRYPTION = KeyPurpose("enc")
    }
}
