// Stand-in for the payments SDK's Google Pay launcher BillingAddressConfig.
package googlepay

data class BillingAddressConfig(
    val isRequired: Boolean = false,
    val format: Format = Format.Min,
    val isPhoneNumberRequired: Boolean = false
) {
    enum class Format { Min, Full }
}
