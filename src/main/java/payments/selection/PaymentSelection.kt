package payments.selection

/** What the customer picked to pay with. */
abstract class PaymentSelection {
    abstract fun code(): String?
    open fun requiresConfirmation(): Boolean = false

    /** A merchant-defined method; it has no payment method code. */
    class Custom(val id: String) : PaymentSelection() {
        override fun code(): String? = null
    }

    /** A saved method; one that needs a mandate must be confirmed on the sheet. */
    class Saved(private val code: String, private val needsMandate: Boolean) : PaymentSelection() {
        override fun code(): String = code
        override fun requiresConfirmation(): Boolean = needsMandate
    }
}
