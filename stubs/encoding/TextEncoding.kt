// Stand-in for Guava's BaseEncoding as gRPC uses it (base64().encode(bytes) gives text).
package encoding

object TextEncoding {
    @JvmField
    val base64 = Base64Text()

    class Base64Text {
        fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)
    }
}
