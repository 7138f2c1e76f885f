// Stand-in for the payments SDK's StripeException; create wraps any other throwable.
package exceptions

open class SdkException(message: String?, cause: Throwable?, val statusCode: Int = 0) : Exception(message, cause) {
    companion object {
        @JvmStatic
        fun create(t: Throwable): SdkException = t as? SdkException ?: SdkException(t.message, t)
    }
}
