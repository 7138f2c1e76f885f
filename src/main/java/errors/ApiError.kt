package errors

/** An error answer of the payments API, with its HTTP status code when there was one. */
open class ApiError(message: String? = null, val statusCode: Int? = null) : Exception(message)
