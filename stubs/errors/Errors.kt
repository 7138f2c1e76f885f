// Stand-in for the payments SDK's ErrorReporter events and their error params.
package errors

import exceptions.SdkException

enum class ErrorEvent(val eventName: String) {
    PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND("paymentsheet.authenticators.not_found")
}

object ErrorParams {
    @JvmStatic
    fun from(e: SdkException): Map<String, String> = buildMap {
        e.statusCode.takeIf { it != 0 }?.let { put("analytics_value", it.toString()) }
        put("error_type", e.javaClass.simpleName)
        e.message?.let { put("error_message", it) }
    }
}
