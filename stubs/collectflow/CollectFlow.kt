// Stand-ins for the payments SDK's bank-collection flow: the result handler's event sink and dismisser, its events, and
// the flow controller that hands a BankResult to its callback.
package collectflow

import bankresult.BankResult
import payment.PaymentPayload

class CollectResultHandler(@JvmField val events: EventSink, @JvmField val dismisser: Dismisser)

class EventSink {
    val emitted = mutableListOf<Any>()

    fun emit(event: Any) {
        emitted += event
    }
}

fun interface Dismisser {
    fun dismiss()
}

data class CompletedEvent(val payload: PaymentPayload)

data class ResultEvent(val result: BankResult)

class BackPressedEvent private constructor() {
    companion object {
        @JvmField val INSTANCE = BackPressedEvent()
    }
}

class CollectFlowController(private val callback: (BankResult) -> Unit) {
    companion object {
        @JvmStatic
        fun handleResult(controller: CollectFlowController, result: BankResult) = controller.callback(result)
    }
}
