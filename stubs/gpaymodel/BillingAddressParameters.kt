// Stand-in for the payments SDK's Google Pay JSON model: billingAddressParameters and its format.
package gpaymodel

enum class BillingAddressFormat { Min, Full }

data class BillingAddressParameters(
    val isRequired: Boolean,
    val format: BillingAddressFormat,
    val isPhoneNumberRequired: Boolean
)
