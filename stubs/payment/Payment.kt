// Stand-ins for the payments SDK's collected bank payload and the card-brand choice.
package payment

data class PaymentPayload(val paymentMethodId: String)

data class BrandChoice(val brand: String)
