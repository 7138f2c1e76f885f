package googlepay

/** An amount in the currency's smallest unit. */
data class PaymentAmount(val amount: Long, val currencyCode: String)
