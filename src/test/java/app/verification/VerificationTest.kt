/*
 * Drives LinkStepUpVerificationViewModel and several coroutine and callback objects directly, with
 * no UI composed. A fake VerificationBackend records each call as "name argument". It answers
 * start with a deferred that the test completes later, and answers confirm with a payload or an
 * error depending on the typed code. On Dispatchers.Unconfined, work launched by the view model
 * runs on the calling thread until it first suspends, so state can be checked right after each
 * trigger, and idling the main looper flushes whatever was posted. launchBlock casts a coroutine
 * object to a suspend block and runs it to completion inside runBlocking.
 */
package app.verification

import android.os.Looper
import android.os.Message
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.lambda.AsyncRegistry
import app.lambda.InvalidateCallback
import app.lambda.MavericksView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationBackend
import com.stripe.android.uicore.elements.OTPElement
import controller.MutableFormController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import otp.OtpPayload

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    /**
     * The cast is unchecked, which is why the class suppresses that warning. join makes
     * runBlocking return only after the block finishes.
     */
    private fun launchBlock(block: Any) = runBlocking { launch(block = block as suspend CoroutineScope.() -> Unit).join() }

    @Test
    fun stepUpVerificationStartsSendsTypedCodesResendsAndReportsFailures() {
        val calls = mutableListOf<Any?>()
        val started = CompletableDeferred<VerificationStep>()
        val backend = VerificationBackend { call, argument ->
            calls.add("$call $argument")
            when (call) {
                "start" -> started.await()
                "confirm" -> if ((argument as List<*>)[1] == "000000") error("wrong code") else OtpPayload("123456", "a@b.c", "s1")
                else -> Unit
            }
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val vm = LinkStepUpVerificationViewModel(backend, scope)
        // Created, it has started; the backend has not answered: f suspended, and FetchContinuation resumes it with the step.
        assertEquals(LinkStepUpVerificationState(), vm.state.value)
        val element = OTPElement("otp", null)
        val step = VerificationStep(null, "a@b.c", element, "s1")
        // Completing the deferred resumes start on the calling thread, so the state holds
        // Success(step) at once.
        started.complete(step)
        assertEquals(LinkStepUpVerificationState(Success(step)), vm.state.value)

        // Five digits do not trigger a confirm. Only the full six-digit value sends "confirm [s1,
        // 123456]", as the calls list later shows.
        element.text.value = "12345"
        element.text.value = "123456"
        shadowOf(Looper.getMainLooper()).idle()
        // A successful confirm sends SELECT_PANE on the actions channel.
        assertEquals(PaneAction.SELECT_PANE, vm.actions.tryReceive().getOrNull())

        element.text.value = "000000"
        shadowOf(Looper.getMainLooper()).idle()
        // A failed confirm sends Fail as the action, carrying the backend's error message.
        assertEquals("wrong code", (vm.actions.tryReceive().getOrNull() as Fail<*>).error.message)

        // An OTP event becomes a new step (fresh "otp" element) loaded into the state (callbacks DispatchLambda 26).
        (OtpFormCoroutine(vm, null) as Function2<Any?, Any?, Any?>).invoke(OtpPayload("654321", "d@e.f", "s2"), null)
        val next = (vm.state.value as LinkStepUpVerificationState).payload!!.value() as VerificationStep
        assertEquals(listOf("654321", "d@e.f", "s2"), listOf(next.code, next.email, next.sessionId))
        // The new step has its own OTP element, not the one typed into above.
        assertTrue(next.otpElement !== element)

        // resend uses the session of the latest step, s2, not the first step's s1.
        vm.resend()
        assertEquals(listOf("start null", "confirm [s1, 123456]", "confirm [s1, 000000]", "resend s2"), calls)
        // Both no-op lambdas return Unit when invoked as suspend functions.
        assertEquals(Unit, runBlocking { (NoOpLambda(0, null) as suspend () -> Any?)() })
        assertEquals(Unit, runBlocking { (NoOpLambda2(0, null) as suspend () -> Any?)() })
        // Cancelling the scope stops the view model's coroutines so they do not outlive the test.
        scope.cancel()
    }

    @Test
    fun closeAfterResultEnablesAndNavigatesOnlyOnSuccess() {
        var navigations = 0
        val callback = ResultCallback { navigations++ }
        val waiting = MutableFormController()
        // While the result is Loading the form stays disabled and the callback is not called.
        launchBlock(CloseAfterResultCoroutine(Loading<Int>(), waiting, callback, null))
        assertFalse(waiting.enabled)
        val found = MutableFormController()
        // Success enables and focuses the form and calls the callback once.
        launchBlock(CloseAfterResultCoroutine(Success(1), found, callback, null))
        assertTrue(found.enabled && found.focused)
        assertEquals(1, navigations)
        // Without a callback the form is still enabled.
        val alone = MutableFormController()
        // Invoked directly, with the runBlocking scope passed as its argument. With a null
        // callback the form is still enabled and navigations stays at 1.
        runBlocking { (CloseAfterResultCoroutine(Success(2), alone, null, null) as suspend (CoroutineScope) -> Unit)(this) }
        assertTrue(alone.enabled)
        assertEquals(1, navigations)
    }

    @Test
    fun requestFocusCoroutineFocusesOnLaunch() {
        val requester = FocusRequester()
        // Launching the coroutine requests focus, so the requester has focus once it returns.
        launchBlock(RequestFocusCoroutine(requester, null))
        assertTrue(requester.hasFocus)
    }

    @Test
    fun invalidateMessageDropsThePendingIdAndInvalidatesFromStarted() {
        val invalidated = mutableListOf<String>()
        fun view(name: String, state: Lifecycle.State) = object : MavericksView {
            override val lifecycle = LifecycleRegistry(state)
            override fun invalidate() { invalidated.add(name) }
        }
        // Each view is registered as pending by identity hash before its message is handled. Every
        // message is reported as handled and clears the id, but only STARTED and RESUMED views are
        // invalidated; CREATED is below STARTED.
        for (v in listOf(view("started", Lifecycle.State.STARTED), view("resumed", Lifecycle.State.RESUMED), view("created", Lifecycle.State.CREATED))) {
            AsyncRegistry.pending.add(System.identityHashCode(v))
            assertTrue(InvalidateCallback().handleMessage(Message.obtain().apply { obj = v }))
            assertFalse(System.identityHashCode(v) in AsyncRegistry.pending)
        }
        assertEquals(listOf("started", "resumed"), invalidated)
    }
}
