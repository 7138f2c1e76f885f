package app.payment.action

import app.payment.ui.SheetViewModel

/** A click bound to the sheet; kind 2 is the custom primary button, which runs the merchant's action. */
class BoundAction(private val kind: Int, private val viewModel: SheetViewModel, private val action: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        action()
    }
}
