/*
 * Renders the payment-method list from the interactor's state flow. The flow's current value seeds
 * local Compose state, and a launched collector keeps that state updated. Each row's click sends a
 * MethodSelected action with the row's code back to the same interactor, and clicks are turned off
 * while the state reports processing.
 */
package payments.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.payment.events.MethodListState
import app.payment.events.MethodSelected
import kotlinx.coroutines.flow.StateFlow
import payments.bin.BinRangeCache

/** The payment-method list: one row per method; a click selects it unless a payment is running. */
@Composable
fun FormContent(interactor: BinRangeCache) {
    val flow = interactor.state as StateFlow<MethodListState>
    var state by remember { mutableStateOf(flow.value) }
    // Keyed on the flow, so the collector restarts only when a different flow instance is passed
    // in, and it is cancelled when this composable leaves composition.
    LaunchedEffect(flow) { flow.collect { state = it } }
    Column(Modifier.testTag("payment_methods")) {
        for (code in state.paymentMethods) {
            Text(
                code.toString(),
                Modifier.testTag("method_$code").clickable(enabled = !state.processing) {
                    interactor.handleAction(MethodSelected(code.toString()))
                },
            )
        }
    }
}
