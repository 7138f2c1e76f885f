package app.boxwithconstraints

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.activityresult.ResultRegistry
import app.activityresult.ResultRegistryOwner
import app.bankaccount.BankDebitsHandler
import app.bankaccount.BankNavigation
import app.delegate.ProxyDelegate
import app.financialconnections.CompositeObserver
import app.platform.UrlOpener
import app.ui.lambda.ErrorMessage
import com.airbnb.mavericks.Fail
import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import financial.SheetConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiCaseLambdaTest {
    private fun run(d: Any?, c: Any?, b: Any?, case: Int, input: Any?) = MultiCaseLambda(d, c, b, case)(input)

    data class CountState(val count: Int = 1, val label: String = "x") : MavericksState

    @Test
    fun bankAccountLauncherIsRegisteredStoredAndUnregistered() {
        for ((instant, key) in listOf(false to "CollectBankAccountLauncher", true to "CollectBankAccountForInstantDebitsLauncher")) {
            val registry = ResultRegistry()
            val owner = object : ResultRegistryOwner { override val activityResultRegistry = registry }
            val handler = BankDebitsHandler(BankDebitsHandler.Args(instant))
            val binding = run(handler, owner, object : BankNavigation {}, 25, DisposableEffectScope()) as LifecycleBinding
            assertEquals(listOf(key), registry.callbacks.keys.toList())
            assertTrue(handler.launcher is ProxyDelegate)
            handler.launcher!!.startPaymentSession("pk", null, "secret", SheetConfiguration())
            assertEquals(1, registry.launched.size)
            registry.dispatchResult(key, "collected")
            assertEquals("collected", handler.lastResult)
            binding.dispose()
            assertTrue(registry.callbacks.isEmpty())
            assertNull(handler.launcher)
        }
    }

    @Test
    fun asyncFailureReducerAndSavedStateBundle() {
        val error = IllegalStateException("boom")
        val reducer = { s: Any?, async: Any? -> s.also { reduced = async } }
        run(reducer, error, null, 26, CountState())
        assertEquals(Fail<Any?>(error, null), reduced)

        val bundle = run(CountState::class.java, CountState::class.java, null, 27, CountState(3)) as Bundle
        assertEquals(3, bundle.getBundle("mvrx:saved_instance_state")!!.getInt("count"))
        assertEquals(CountState::class.java, bundle.getSerializable("mvrx:saved_state_class"))
        assertTrue(bundle.getSerializable("mvrx:saved_viewmodel_class") == CountState::class.java && !bundle.containsKey("mvrx:saved_args"))
        assertEquals("args", (run(Any::class.java, Any::class.java, "args", 27, CountState()) as Bundle).getSerializable("mvrx:saved_args"))
    }

    private var reduced: Any? = null

    @Test
    fun financialConnectionsObserversAndLinkActions() {
        val registry = LifecycleRegistry()
        val owner = object : LifecycleOwner { override val lifecycle = registry }
        val binding = run(owner, FinancialConnectionsSheetNativeActivity(), app.navstate.InteractionSink { }, 28, DisposableEffectScope()) as LifecycleBinding
        assertEquals(2, (registry.observers.single() as CompositeObserver).observers.size)
        binding.dispose()
        assertTrue(registry.observers.isEmpty())

        val ctx = RuntimeEnvironment.getApplication()
        var acted = 0
        run(UrlOpener(ctx), ErrorMessage("failed", "https://example.com/help"), app.functions.VoidAction { acted++ }, 18, "tap")
        assertEquals("https://example.com/help", shadowOf(ctx).nextStartedActivity.dataString)
        assertEquals(1, acted)
    }

    @Test
    fun backPressBindingAndPaymentChoiceSelection() {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry() }
        var backs = 0
        var fallbacks = 0
        val dispatcher = androidx.activity.OnBackPressedDispatcher { fallbacks++ }
        val handle = run(dispatcher, owner, app.backhandler.OnBackPressedCallback(true) { backs++ }, 21, DisposableEffectScope()) as app.screen.ActionAdapter
        dispatcher.onBackPressed()
        handle.dispose()
        dispatcher.onBackPressed()
        assertEquals(1 to 1, backs to fallbacks)

        val choices = arrayListOf(app.paymentchoice.PaymentChoice("card", "Card"), app.paymentchoice.PaymentChoice("bank", "Bank"))
        val items = listOf(app.selection.SelectableItem("card"), app.selection.SelectableItem("bank"))
        val picked = ArrayList<Any?>()
        val pick = { item: app.selection.SelectableItem -> picked += item; Unit }
        run(choices, items, pick, 24, app.paymentchoice.PaymentChoice("bank", "Bank"))
        run(choices, items, pick, 24, app.paymentchoice.PaymentChoice("cash", "Cash"))
        assertEquals(listOf<Any?>(items[1]), picked)
    }
}
