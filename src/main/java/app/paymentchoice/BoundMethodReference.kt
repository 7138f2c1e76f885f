package app.paymentchoice

import app.bankaccount.BankDebitsHandler
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound method reference; [kind] picks the method: 10 handleInstantDebitsResult, 11 handleCollectBankAccountResult. */
class BoundMethodReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> (boundReceiver as BankDebitsHandler).handleInstantDebitsResult(p1)
            else -> (boundReceiver as BankDebitsHandler).handleCollectBankAccountResult(p1)
        }
        return Unit
    }
}
