/*
 * Turns one-argument method references on a bound receiver into a plain (Any?) -> Any? function.
 * The FunctionReferenceImpl base keeps the receiver, name and signature, while invoke dispatches
 * by kind.
 */
package app.paymentchoice

import app.bankaccount.BankDebitsHandler
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound method reference; [kind] picks the method:
 * 4 FinancialConnectionsSheetNativeViewModel::onCloseFromErrorClick, 10 handleInstantDebitsResult,
 * 11 handleCollectBankAccountResult, 20 LinkStepUpVerificationViewModel::onClickableTextClick.
 */
class BoundMethodReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Kind 11 and any unmatched kind fall to handleCollectBankAccountResult. Both handler branches
     * return Unit, whereas kinds 4 and 20 return whatever their view-model method returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> (boundReceiver as FinancialConnectionsSheetNativeViewModel).onCloseFromErrorClick(p1 as Throwable)
        10 -> (boundReceiver as BankDebitsHandler).handleInstantDebitsResult(p1).let { Unit }
        20 -> (boundReceiver as LinkStepUpVerificationViewModel).onClickableTextClick(p1 as String)
        else -> (boundReceiver as BankDebitsHandler).handleCollectBankAccountResult(p1).let { Unit }
    }
}
