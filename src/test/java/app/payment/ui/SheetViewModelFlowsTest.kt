/*
 * Drives SheetViewModel and CompactSheetViewModel through their state flows and collector
 * functions. The combined primary-button collector, the screen observer and the result, confirm
 * and edit event collectors each run in a launched coroutine and are cancelled at the end. After
 * each input, settle lets those collectors on the single runBlocking thread catch up before
 * assertions run. onPrimaryButtonSourcesChanged is also called directly with a (details,
 * selection, custom state) triple to reach each override branch.
 */
package app.payment.ui

import app.payment.action.BoundAction
import app.payment.action.ViewModelAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.custom.ButtonType
import payments.custom.CustomButtonState
import payments.selection.PaymentDetails
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.compose.TopBarState
import payments.ui.compose.TopBarStateFactory
import payments.ui.config.CompactSheetViewModel
import payments.ui.screen.ScreenState

// Robolectric: cancelling coroutines initialises android.os.Build, which fails outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class SheetViewModelFlowsTest {
    /**
     * Base button whose label every custom override tested here keeps; the overrides change
     * onClick and enabled.
     */
    private val button = MutableStateFlow<CardFieldState?>(CardFieldState("Pay $5.00", {}, true, false))

    /**
     * Yielding repeatedly gives the launched collectors turns on the runBlocking thread to process
     * pending values.
     */
    private suspend fun settle() = repeat(20) { yield() }

    @Test
    fun topBarFollowsBackNavigationModeProcessingAndEditing() {
        // Compares whole TopBarState values, so any change in icon, text or visibility for these
        // flag combinations fails here.
        assertEquals(
            TopBarState(2131165553, 2131820876, true, false, 2131820939, true),
            TopBarStateFactory.create(ScreenState.PaymentForm, false, false, false, true)
        )
        assertEquals(
            TopBarState(2131165564, 2131821069, false, true, 2131820938, false),
            TopBarStateFactory.create(ScreenState.SavedMethods, true, true, true, true)
        )
        assertFalse(TopBarStateFactory.create(ScreenState.ManageSaved, true, false, false, false).showEditMenu)
    }

    @Test
    fun customSelectionOverridesThePrimaryButtonThroughTheCombinedCollector() = runBlocking {
        val vm = SheetViewModel(ScreenState.SavedMethods, button)
        var clicked = 0
        // The collector must be running before the flows change, or the first updates would not be
        // seen.
        val job = launch { vm.collectPrimaryButtonSources() }
        vm.selection.value = PaymentSelection.Custom("loyalty_points")
        vm.customPrimaryButtonUiState.value = CustomButtonState(ButtonType.Confirm, { clicked++ }, false, true)
        settle()
        // The override keeps the base label. Its click goes through a BoundAction that calls the
        // custom state's action, which the clicked counter records.
        val custom = vm.customPrimaryButtonState.get()!!
        assertEquals("Pay $5.00" to true, custom.label to custom.enabled)
        assertTrue(custom.onClick is BoundAction)
        custom.onClick()
        assertEquals(1, clicked)
        // Leaving the custom selection for a new one clears the override.
        vm.selection.value = null
        settle()
        assertNull(vm.customPrimaryButtonState.get())
        job.cancel()
    }

    @Test
    fun overrideBranchesByButtonTypeDetailsAndLeavingSelection() {
        // The compact variant is used for the Update branch, whose result shows the lock flag set.
        val compact = CompactSheetViewModel(ScreenState.SavedMethods, button)
        val custom = PaymentSelection.Custom("x")
        // Update with no action shows a disabled button with the no-op click; the compact sheet shows the lock.
        assertTrue(compact.onPrimaryButtonSourcesChanged(Triple(null, custom, CustomButtonState(ButtonType.Update, null, false, true)), false))
        assertEquals(CardFieldState("Pay $5.00", NoOpSupplier, false, true), compact.customPrimaryButtonState.get())
        // Processing or a null type hides it.
        compact.onPrimaryButtonSourcesChanged(Triple(null, custom, CustomButtonState(ButtonType.Confirm, {}, true, true)), true)
        assertNull(compact.customPrimaryButtonState.get())
        compact.onPrimaryButtonSourcesChanged(Triple(null, custom, CustomButtonState(null, {}, false, true)), true)
        assertNull(compact.customPrimaryButtonState.get())
        // Without a custom state, saved details check out with the current selection.
        val vm = SheetViewModel(ScreenState.SavedMethods, button)
        // Details plus a custom selection, without a custom state, produce an enabled button whose
        // click is a ViewModelAction.
        vm.onPrimaryButtonSourcesChanged(Triple(PaymentDetails("acct"), custom, null), false)
        val viaDetails = vm.customPrimaryButtonState.get()!!
        assertTrue(viaDetails.onClick is ViewModelAction && viaDetails.enabled)
        // Moving to a saved method keeps the override.
        assertFalse(vm.onPrimaryButtonSourcesChanged(Triple(null, PaymentSelection.Saved("card", false), null), true))
        // The same instance is kept, so no new button is emitted.
        assertSame(viaDetails, vm.customPrimaryButtonState.get())
    }

    @Test
    fun screenChangesSelectACodeOnFormsAndClearTheFormMarkersElsewhere() = runBlocking {
        // Starting on Loading makes the observer drop the previously-shown marker and put the
        // interacted marker in saved state.
        val vm = SheetViewModel(ScreenState.Loading, button)
        vm.savedState.put(true, "previously_shown_payment_form")
        val job = launch { vm.observeCurrentScreen() }
        settle()
        assertNull(vm.savedState["previously_shown_payment_form"])
        assertTrue("previously_interacted_payment_form" in vm.savedState)
        vm.availableCodes.value = listOf("klarna", "card")
        vm.currentScreen.value = ScreenState.EmptyForm
        settle()
        // On EmptyForm with no selection, the first available code, klarna, is chosen.
        assertEquals("klarna", vm.selectedCode.value)
        vm.selection.value = PaymentSelection.Saved("card", false)
        vm.currentScreen.value = ScreenState.PaymentForm
        settle()
        // With a saved card selected, PaymentForm chooses card instead of the first code.
        assertEquals("card", vm.selectedCode.value)
        job.cancel()
    }

    @Test
    fun sheetEventsReachTheViewModel() = runBlocking {
        val vm = SheetViewModel(ScreenState.SavedMethods, button)
        val jobs = listOf(
            launch { vm.collectResultEvents() },
            launch { vm.collectConfirmEvents() },
            launch { vm.collectEditEvents() }
        )
        settle()
        vm.selection.value = PaymentSelection.Saved("card", false)
        // Invoking ViewModelAction(vm, 4) with a saved selection must start processing through the
        // confirm collector.
        ViewModelAction(vm, 4)()
        settle()
        assertTrue(vm.processing.value)
        // A failed result stops processing and exposes the exception message as the error. The
        // edit event turns editing on.
        vm.resultEvents.emit(Result.failure(IllegalStateException("card declined")))
        vm.editHandler.events.emit(true)
        settle()
        assertEquals(false to "card declined", vm.processing.value to vm.error.value)
        assertTrue(vm.editing.value)
        jobs.forEach { it.cancel() }
    }
}
