package app.payment.events

import app.payment.ui.SheetViewModel
import payments.ui.screen.ScreenState

/** Kind 0 (the only one built): the screen for managing saved methods. */
class ScreenFactory(private val viewModel: SheetViewModel, private val kind: Int) : () -> ScreenState {
    override fun invoke(): ScreenState = ScreenState.ManageSaved
}

/** Kind 0 (the only one built): the form for a method code, with that code selected. */
class FormScreenFactory(private val viewModel: SheetViewModel, private val kind: Int) : (String) -> ScreenState {
    override fun invoke(code: String): ScreenState {
        viewModel.selectCode(code)
        return ScreenState.PaymentForm
    }
}
