// Stand-in for the payments SDK's PaymentSelection.
package payment

open class PaymentSelection(val label: String)
