package app.payment.ui

import kotlinx.coroutines.flow.FlowCollector
import payments.selection.PaymentSelection

/** Hands each sheet event to the view model: kind 0 results, 1 confirm requests, 3 edit toggles. */
class SheetEventCollector(private val viewModel: SheetViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.onResult(value as Result<*>)
            1 -> viewModel.onConfirm(value as PaymentSelection)
            else -> viewModel.onEdit(value as Boolean)
        }
    }
}
