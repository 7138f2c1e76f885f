// Stand-in for a payments-SDK selection callback: (selection, isUserAction).
package selection

import payment.PaymentSelection

fun interface SelectionCallback {
    operator fun invoke(selection: PaymentSelection, userAction: Boolean)
}
