// Stand-in for the payments SDK's PaymentAnalyticsEvent (the events the files send).
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val eventName: String) {
    GooglePayPaymentMethodLauncherInit("googlepaypaymentmethodlauncher_init"),
    CardMetadataMissingRange("card_metadata_missing_range"),
}
