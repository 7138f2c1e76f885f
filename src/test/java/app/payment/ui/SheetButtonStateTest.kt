/*
 * Checks how ViewStateHolder chooses the buy button and the continue button. The inputs are the
 * screen, an enabled flag, an optional amount, the selection and an optional custom button state.
 * A holder is built for each case from a configured label and a payment-flow flag. The flows it is
 * given hold constant values, because only the two button functions are called.
 */
package app.payment.ui

import app.flow.DerivedStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.bin.PromotionLabel
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.config.ConfigData
import payments.ui.screen.ScreenState

/**
 * The Robolectric runner supplies the application that the holder needs for its strings.
 */
@RunWith(RobolectricTestRunner::class)
class SheetButtonStateTest {
    /**
     * One shared click lambda, so CardFieldState equality can match onClick, which lambdas compare
     * by identity.
     */
    private val click = {}

    private fun holder(label: String?, isPaymentFlow: Boolean): ViewStateHolder {
        val derived = DerivedStateFlow(flowOf(0)) { 0 }
        val state = MutableStateFlow(null)
        return ViewStateHolder(
            RuntimeEnvironment.getApplication(), ConfigData(label), isPaymentFlow,
            derived, derived, null, state, state, state, click
        )
    }

    @Test
    fun buyButtonTakesTheConfiguredLabelElseTheFlowsStringAndHidesWhereTheScreenDoes() {
        val saved = PaymentSelection.Saved("card", false)
        val pay = holder(null, true)
        // With no configured label and no amount, a payment flow labels the button plain Pay.
        assertEquals(CardFieldState("Pay", click, true, true), pay.buyButtonState(ScreenState.SavedMethods, true, null, saved, null))
        // An amount of 1234 minor units in USD is formatted into the label as $12.34.
        assertEquals("Pay $12.34", pay.buyButtonState(ScreenState.PaymentForm, true, PromotionLabel(1234, "USD"), saved, null)!!.label)
        // Outside the payment flow the label is Set up, whatever the amount.
        assertEquals("Set up", holder(null, false).buyButtonState(ScreenState.PaymentForm, true, PromotionLabel(1, "USD"), saved, null)!!.label)
        // A configured label wins over the flow's string. On EmptyForm with no selection the
        // button comes back disabled.
        val configured = holder("Buy now", true).buyButtonState(ScreenState.EmptyForm, true, null, null, null)!!
        assertEquals("Buy now", configured.label)
        assertFalse(configured.enabled)
        // Loading hides the button, unless a custom state is passed in; that state is returned as
        // the same instance.
        assertNull(pay.buyButtonState(ScreenState.Loading, true, null, saved, null))
        val custom = CardFieldState("Mine", click, false, false)
        assertSame(custom, pay.buyButtonState(ScreenState.Loading, true, null, saved, custom))
    }

    @Test
    fun continueButtonStaysOnFormScreensOrWhileTheSelectionNeedsConfirmation() {
        val sheet = holder(null, false)
        val card = PaymentSelection.Saved("card", false)
        assertEquals(CardFieldState("Continue", click, true, false), sheet.continueButtonState(ScreenState.PaymentForm, true, card, null))
        // On the saved-methods screen the continue button disappears while the enabled flag is
        // true, with or without a selection.
        assertNull(sheet.continueButtonState(ScreenState.SavedMethods, true, card, null))
        assertNull(sheet.continueButtonState(ScreenState.SavedMethods, true, null, null))
        val mandate = PaymentSelection.Saved("sepa_debit", true)
        // It comes back when a selection with the mandate flag is present and the enabled flag is
        // false.
        assertEquals("Continue", sheet.continueButtonState(ScreenState.SavedMethods, false, mandate, null)!!.label)
    }
}
