// Stand-in for the payments SDK's StripeException.
package exceptions

open class SdkException(message: String?, cause: Throwable?, val statusCode: Int = 0) : Exception(message, cause)
