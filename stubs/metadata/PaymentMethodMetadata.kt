// Stand-in for the payments SDK's PaymentMethodMetadata (also app.payment.metadata.SheetMetadata) and its registry
// of method definitions.
package metadata

import app.elements.FormField

/** The sheet's loaded payment methods, each with its form fields, in display order. */
data class PaymentMethodMetadata(
    val formElements: Map<String, List<FormField>> = emptyMap(),
    val externalPaymentMethods: List<String> = emptyList(),
    val hasIntentToSetup: Boolean = false,
) {
    fun isExternalMethod(code: String): Boolean = code in externalPaymentMethods

    fun paymentMethods(): List<String> = formElements.keys.toList()
}

fun interface MethodDefinition {
    fun requiresMandate(metadata: PaymentMethodMetadata): Boolean
}

object MethodDefinitions {
    val registry: Map<String, MethodDefinition> = mapOf(
        "card" to MethodDefinition { false },
        "sepa_debit" to MethodDefinition { true },
        "bacs_debit" to MethodDefinition { true },
        "au_becs_debit" to MethodDefinition { true },
        "paypal" to MethodDefinition { it.hasIntentToSetup }
    )
}
