// Stand-in for the payments SDK's runtime exception (message and error code).
package errors

class CompletionCause(message: String? = null, @JvmField val code: Int = 0) : RuntimeException(message)
