// Stand-in for the payments SDK's exception family: connection, local and API failures.
package exceptions

class ConnectionFailure(cause: Throwable? = null) : Exception("connection failed", cause)

class LocalFailure(val displayMessage: String?) : Exception(displayMessage)

class ApiFailure(val error: ApiError?) : Exception(error?.message) {
    data class ApiError(val message: String?)
}
