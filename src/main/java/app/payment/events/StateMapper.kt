package app.payment.events

import payments.bin.BinRangeCache
import payments.selection.PaymentSelection

/** The payment-method list as shown: the methods, whether a payment is running, and the selection. */
data class MethodListState(val paymentMethods: List<*>, val processing: Boolean, val selection: PaymentSelection?)

/** Kind 0 (the only one built): the interactor's methods (kept in its loadingState field) with processing and selection. */
class StateMapper(private val interactor: BinRangeCache, private val kind: Int) : (Boolean, PaymentSelection?) -> MethodListState {
    override fun invoke(processing: Boolean, selection: PaymentSelection?) =
        MethodListState(interactor.loadingState as List<*>, processing, selection)
}
