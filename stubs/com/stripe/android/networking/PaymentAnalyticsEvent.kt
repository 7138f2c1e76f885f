// Stand-in for the payments SDK's analytics events.
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val eventName: String) {
    CardMetadataMissingRange("card_metadata_missing_range"),
}
