// Stand-in for the payments SDK's PaymentMethodCreateParams (CreateParams, also model.PaymentMethodCreateParams) and the
// option/extra params beside it.
package params

data class Address(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val state: String?
)

data class BillingDetails(val address: Address?, val email: String?, val name: String?, val phone: String?)

data class CreateParams(
    val code: String,
    val requiresMandate: Boolean,
    val billingDetails: BillingDetails?,
    val productUsage: Set<String>,
    val overrideParamMap: Map<String, Any?>?
) {
    // Params of the method type only.
    constructor(type: String) : this(type, false, null, emptySet(), null)
}

data class CardOptions(val setupFutureUsage: String?)

enum class CardBrand(val code: String) {
    Visa("visa"), MasterCard("mastercard"), AmericanExpress("amex"), Discover("discover"), Unknown("unknown");

    companion object {
        /**
         * Brands not listed here, such as JCB or UnionPay, come back as Unknown, whereas the SDK's
         * CardBrand has entries for them.
         */
        fun fromCode(code: String?): CardBrand = entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: Unknown
    }
}

sealed class MethodOptions

data class BlikOptions(val code: String) : MethodOptions()

data class KonbiniOptions(val confirmationNumber: String) : MethodOptions()

class WeChatPayOptions private constructor() : MethodOptions() {
    companion object {
        val instance = WeChatPayOptions()
    }
}

data class BacsExtras(val confirmed: Boolean?)
