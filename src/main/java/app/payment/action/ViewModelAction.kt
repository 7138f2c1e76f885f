package app.payment.action

import app.payment.ui.SheetViewModel

/** A click that calls the view model; kind 4 checks out with the current selection. */
class ViewModelAction(private val viewModel: SheetViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.checkout()
    }
}
