// Stand-in for the payments SDK's analytics request factory: event name, publishable key and params on the analytics URL.
package analytics

import android.content.Context
import errors.ErrorEvent
import network.ApiRequest
import network.EventRequestFactory

class DefaultEventRequestFactory(
    private val context: Context,
    private val publishableKey: () -> Any?,
    private val productUsage: Set<Any?>,
) : EventRequestFactory {
    override fun create(event: Any, params: Map<*, *>): ApiRequest {
        val all = LinkedHashMap<String, Any?>()
        all["event"] = (event as ErrorEvent).eventName
        all["publishable_key"] = publishableKey()
        all["app_id"] = context.packageName
        if (productUsage.isNotEmpty()) all["product_usage"] = productUsage.joinToString(",")
        params.forEach { (k, v) -> all[k.toString()] = v }
        return ApiRequest("https://q.stripe.com", params = all)
    }
}
