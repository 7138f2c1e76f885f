// Stand-in for the payments SDK's networking: a request (url, method, headers, params), the connection
// configurer, the response reader over HttpURLConnection, the request executor with its logger, and the
// analytics executor/factory interfaces.
package network

import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

open class ApiRequest(private val baseUrl: String, val method: String = "GET", val headers: Map<String, String> = emptyMap(), val params: Map<String, Any?> = emptyMap()) {
    fun url(): String = if (params.isEmpty()) baseUrl else baseUrl + "?" + params.entries.joinToString("&") {
        java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value.toString(), "UTF-8")
    }
}

class ApiResponse(val code: Int, val body: String?, val headers: Map<String?, List<String>>) {
    override fun toString() = "Response(code=$code, body=$body)"
}

class ConnectionConfigurer {
    fun invoke(connection: HttpURLConnection, request: ApiRequest) {
        connection.connectTimeout = 30_000
        connection.readTimeout = 80_000
        connection.useCaches = false
        connection.requestMethod = request.method
        request.headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
    }

    companion object {
        @JvmField
        val instance = ConnectionConfigurer()
    }
}

class ConnectionResponseReader(private val connection: HttpURLConnection) {
    fun read(): ApiResponse {
        val code = connection.responseCode
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        val body = stream?.bufferedReader()?.use { it.readText() }
        return ApiResponse(code, body, connection.headerFields)
    }
}

/**
 * Holds only a logger and runs nothing, unlike the SDK's executor, which sends requests.
 */
class ApiRequestExecutor(@JvmField val logger: Logger)

interface EventRequestFactory {
    fun create(event: Any, params: Map<*, *>): ApiRequest
}

class EventRequestExecutor(private val logger: Logger, private val dispatcher: CoroutineDispatcher) {
    fun execute(request: ApiRequest) {
        CoroutineScope(dispatcher).launch {
            // Only the URL is logged and nothing is sent, unlike the SDK's analytics executor,
            // which executes the request.
            logger.info("Event: " + request.url())
        }
    }
}
