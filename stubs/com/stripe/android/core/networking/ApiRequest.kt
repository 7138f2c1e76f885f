// Stand-in for the payments SDK's ApiRequest (its request options).
package com.stripe.android.core.networking

class ApiRequest {
    data class Options(val apiKey: String, val stripeAccount: String? = null, val idempotencyKey: String? = null)
}
