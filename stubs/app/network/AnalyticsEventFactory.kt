// Stand-in for the payments SDK's analytics request factory: an event becomes the request's parameters.
package app.network

import com.stripe.android.networking.PaymentAnalyticsEvent

class AnalyticsEventFactory {
    fun createRequest(event: PaymentAnalyticsEvent): Map<String, String> = mapOf("event" to event.eventName)
}
