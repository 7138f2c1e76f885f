// Stand-in for the payments SDK's saved PaymentMethod: id, type (by its API code), and the card or account details
// that its label, description and icon read.
package model

data class PaymentMethod(
    val id: String?,
    val type: Type?,
    val last4: String? = null,
    val brand: String? = null,
    val networks: List<String> = emptyList()
) {
    enum class Type(val code: String) {
        Card("card"), USBankAccount("us_bank_account"), SepaDebit("sepa_debit"), Link("link")
    }
}
