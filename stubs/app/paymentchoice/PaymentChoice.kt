// Stand-in for a payments-SDK payment choice shown in a list.
package app.paymentchoice

data class PaymentChoice(val id: String, val label: String)
