// Stand-in for the payments SDK's PaymentAnalyticsRequestFactory (also app.network.AnalyticsEventFactory): an event
// plus the key and product usage.
package T7

import E6.AnalyticsRequest
import com.stripe.android.networking.PaymentAnalyticsEvent

class PaymentAnalyticsRequestFactory(private val publishableKey: String, private val productUsage: Set<String> = emptySet()) {
    fun createRequest(event: PaymentAnalyticsEvent) = AnalyticsRequest(
        mapOf("event" to event.eventName, "publishable_key" to publishableKey, "product_usage" to productUsage.toList()),
    )
}
