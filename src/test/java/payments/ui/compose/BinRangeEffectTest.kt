/*
 * Builds the method-list screen over the interactor and checks it end to end: the visibility and
 * dismiss flags, the rendered semantics tree, a click that opens the form, and rows disabled while
 * a payment runs.
 */
package payments.ui.compose

import androidx.compose.ui.Modifier
import app.elements.FormField
import app.payment.metadata.SheetMetadata
import app.payment.ui.SheetViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payments.bin.BinRangeCache
import payments.ui.screen.ScreenState
import runtime.RuntimeComposer

// Robolectric: the view model's flows run coroutines, whose cancellation reads android.os.Build.
@RunWith(RobolectricTestRunner::class)
class BinRangeEffectTest {
    @Test
    fun formScreenRendersTheMethodListAndIsNotDismissible() {
        val vm = SheetViewModel(ScreenState.SavedMethods, MutableStateFlow<CardFieldState?>(null))
        // cashapp has no fields, yet it still gets a row; rows follow metadata order.
        vm.metadata.value = SheetMetadata(linkedMapOf("card" to listOf(FormField(true)), "cashapp" to emptyList()))
        val screen = BinRangeEffect(BinRangeCache(vm))
        assertTrue(screen.isVisible())
        assertFalse(screen.isDismissible())

        val composer = RuntimeComposer()
        composer.setContent { screen.Render(vm, Modifier) }
        // Each method is a clickable Text tagged method_ plus its code, inside the payment_methods
        // column.
        assertEquals("Column #payment_methods\n  Text \"card\" #method_card clickable\n  Text \"cashapp\" #method_cashapp clickable\n",
            composer.find(tag = "payment_methods").tree())

        // card has a field, so clicking it opens the payment form through the interactor.
        composer.find(text = "card").click()
        assertEquals(ScreenState.PaymentForm, vm.currentScreen.value)
        // While a payment runs, the rows are disabled.
        vm.processing.value = true
        assertFalse(composer.find(text = "cashapp").enabled)
        composer.dispose()
    }
}
