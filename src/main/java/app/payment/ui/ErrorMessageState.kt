/*
 * Builds the buy-button state, with a label taken from config, a pay or setup string, or a
 * formatted amount, unless a custom state is supplied, which is returned as is.
 */
package app.payment.ui

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.program.R
import payments.bin.PromotionLabel
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.config.ConfigData
import payments.ui.screen.ScreenState

@Suppress("UNCHECKED_CAST")
internal fun ViewStateHolder.buyButtonState(
    screen: ScreenState,
    buttonsEnabled: Boolean,
    amountLabel: PromotionLabel?,
    selection: PaymentSelection?,
    customState: CardFieldState?
): CardFieldState? {
    var newState = customState
    if (customState == null) {
        var labelText = (secondary as ConfigData).primaryButtonLabel
        if (labelText == null) {
            val context: Context = primary as Application
            // flag picks pay or setup wording; with flag true and an amount label, the formatted
            // amount replaces the pay string.
            if (flag) {
                labelText = context.getString(R.string.pay_button_label)
                if (amountLabel != null) {
                    val resources: Resources = context.resources
                    labelText = amountLabel.format(resources)
                }
            } else {
                labelText = context.getString(R.string.setup_button_label)
            }
        }
        // Enabled only when buttons are enabled and a selection exists; the last argument is true
        // here, while the continue button passes false.
        newState = CardFieldState(
            labelText,
            tertiary as () -> Unit,
            buttonsEnabled && selection != null,
            true
        )
        // Unlike the continue button, the selection cannot keep this one visible: only the screen
        // decides.
        if (!screen.showsBuyButton()) {
            newState = null
        }
    }
    return newState
}
