package googlepay

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** Builds Google Pay request JSON: the CARD entry of allowedPaymentMethods (what the pay button needs). */
class GooglePayJsonFactory(private val context: Context) {
    // The allowed methods do not depend on the amount; it is taken for the call's shape.
    fun createPaymentMethodJson(amount: PaymentAmount, allowCreditCards: Boolean): JSONObject =
        JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
                    .put("allowedCardNetworks", JSONArray(listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA")))
                    .put("allowCreditCards", allowCreditCards),
            )
}
