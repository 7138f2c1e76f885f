/*
 * Builds the continue-button state from the holder's config, application and click callback, or
 * returns a supplied custom state unchanged.
 */
package app.payment.ui

import android.app.Application
import app.program.R
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.config.ConfigData
import payments.ui.screen.ScreenState

@Suppress("UNCHECKED_CAST")
internal fun ViewStateHolder.continueButtonState(
    screen: ScreenState,
    buttonsEnabled: Boolean,
    selection: PaymentSelection?,
    customState: CardFieldState?
): CardFieldState? {
    var newState = customState
    if (customState == null) {
        // The configured label wins; the string resource is read only when that label is null.
        val labelText = (secondary as ConfigData).primaryButtonLabel
            ?: (primary as Application).getString(R.string.continue_button_label)
        newState = CardFieldState(
            labelText,
            tertiary as () -> Unit,
            buttonsEnabled && selection != null,
            false
        )
        // The button is kept if the screen shows it or the selection requires confirmation; e.g. a
        // null selection on a screen without the button gives null.
        if (!screen.showsContinueButton() && (selection == null || !selection.requiresConfirmation())) {
            newState = null
        }
    }
    return newState
}
