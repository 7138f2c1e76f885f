// Stand-in for the payments SDK's PaymentMethodMetadata and its registry of method definitions.
package metadata

data class PaymentMethodMetadata(val externalPaymentMethods: List<String> = emptyList(), val hasIntentToSetup: Boolean = false) {
    fun isExternalMethod(code: String): Boolean = code in externalPaymentMethods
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
