package com.stripe.android.financialconnections.features.linkstepupverification

import app.util.FormScreen
import com.stripe.android.core.Logger
import app.verification.FetchContinuation
import app.verification.LaunchVerificationCoroutine
import app.verification.ResendContinuation
import app.verification.VerificationStep
import app.ui.callbacks.DispatchLambda
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mavericks.ViewModelContext
import mavericks.ViewModelFactory
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import values.ResultWrapper
import viewmodel.BaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Link step-up verification: starts a verification, sends each typed code to the backend and
 * resends on request. Its state is a [LinkStepUpVerificationState] whose payload holds the current [VerificationStep].
 */
class LinkStepUpVerificationViewModel(val backend: VerificationBackend, scope: CoroutineScope) : BaseViewModel(scope, LinkStepUpVerificationState()) {
    @JvmField val p = Logger("LinkStepUpVerification")

    /** The step loaded into the state. */
    val step: VerificationStep get() = (state.value as LinkStepUpVerificationState).payload!!.value() as VerificationStep

    // As a Mavericks view model loads, the verification starts when the view model is created.
    init {
        start()
    }

    /** Starts a verification; once the step is stored, the codes typed into it are sent. A refused start is the payload's Fail. */
    @Suppress("UNCHECKED_CAST")
    fun start(): Job = b.launch {
        val step = runCatching { ResultWrapper.unwrap(suspendCoroutineUninterceptedOrReturn { f(this@LinkStepUpVerificationViewModel, it) }) as VerificationStep }
            .getOrElse { error -> return@launch setState { (it as LinkStepUpVerificationState).copy(payload = Fail(error)) } }
        dispatch(DispatchLambda(step, 26))
        (LaunchVerificationCoroutine(this@LinkStepUpVerificationViewModel, null) as suspend (VerificationStep) -> Unit)(step)
    }

    /** A link in the screen's text: "resend_code" sends a new code. */
    fun onClickableTextClick(uri: String) {
        if (uri == "resend_code") resend()
    }

    /** Sends a new code; the state's resendOtp follows the call (Loading, then Success or Fail). */
    fun resend(): Job = b.launch {
        setState { (it as LinkStepUpVerificationState).copy(resendOtp = Loading()) }
        val result = runCatching { suspendCoroutineUninterceptedOrReturn<Any?> { g(this@LinkStepUpVerificationViewModel, it) } }
        setState { (it as LinkStepUpVerificationState).copy(resendOtp = result.fold({ Success(Unit) }, { Fail(it) })) }
    }

    companion object : ViewModelFactory {
        // A Mavericks lookup builds it with the backend of the bank-linking activity that hosts it.
        override fun create(context: ViewModelContext, state: Any?) =
            LinkStepUpVerificationViewModel((context.activity as FinancialConnectionsSheetNativeActivity).verificationBackend, MainScope())

        // f and g are written as compiled suspend functions: a call starts at state 0 and a resume
        // of their continuation (sign bit set) re-enters at state 1 with the result.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun f(viewModel: LinkStepUpVerificationViewModel, continuation: Continuation<*>): Any? {
            val c = if (continuation is FetchContinuation && continuation.continuationState and Int.MIN_VALUE != 0) {
                continuation.also { it.continuationState -= Int.MIN_VALUE }
            } else FetchContinuation(viewModel, continuation)
            return when (c.continuationState) {
                0 -> {
                    c.continuationState = 1
                    (suspend { viewModel.backend.startVerification() }).startCoroutineUninterceptedOrReturn(c as Continuation<VerificationStep>)
                }
                1 -> c.resultValue.also { FormScreen.throwOnFailure(it) }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun g(viewModel: LinkStepUpVerificationViewModel, continuation: Continuation<*>): Any? {
            val c = if (continuation is ResendContinuation && continuation.continuationState and Int.MIN_VALUE != 0) {
                continuation.also { it.continuationState -= Int.MIN_VALUE }
            } else ResendContinuation(viewModel, continuation)
            return when (c.continuationState) {
                0 -> {
                    c.continuationState = 1
                    val sessionId = viewModel.step.sessionId
                    val r = (suspend { viewModel.backend.resendCode(sessionId) }).startCoroutineUninterceptedOrReturn(c as Continuation<Unit>)
                    if (r === COROUTINE_SUSPENDED) r else Unit
                }
                1 -> c.resultValue.also { FormScreen.throwOnFailure(it) }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
