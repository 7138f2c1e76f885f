// Stand-in for the payment sheet's internal authenticator registry (found by reflection: INSTANCE, get()).
package com.stripe.android.paymentsheet

object PaymentSheetAuthenticators {
    fun get(): Map<Any?, Any?> = emptyMap()
}
