// Stand-in for the payments SDK's ConfirmPaymentIntentParams; the last argument is the default mask.
package model

class ConfirmPaymentIntentParams(
    clientSecret: String,
    paymentMethodId: String?,
    paymentMethodCreateParams: PaymentMethodCreateParams?,
    sourceId: String?,
    paymentMethodOptions: PaymentMethodOptionsParams?,
    mask: Int,
) {
    // A set bit gives that argument its default (null) in place of the one passed.
    @JvmField val clientSecret = clientSecret
    @JvmField val paymentMethodId = paymentMethodId.takeIf { mask and 2 == 0 }
    @JvmField val paymentMethodCreateParams = paymentMethodCreateParams.takeIf { mask and 4 == 0 }
    @JvmField val sourceId = sourceId.takeIf { mask and 8 == 0 }
    @JvmField val paymentMethodOptions = paymentMethodOptions.takeIf { mask and 16 == 0 }
}
