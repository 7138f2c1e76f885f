/*
 * Decides the primary button override for a custom selection and writes it to
 * customPrimaryButtonState. The returned flag tells the caller whether a custom selection is
 * active, so the next call can clear the override once it is left.
 */
package app.payment.ui

import app.payment.action.BoundAction
import app.payment.action.ViewModelAction
import payments.custom.ButtonType
import payments.custom.CustomButtonState
import payments.selection.PaymentDetails
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.config.CompactSheetViewModel

/**
 * Updates the primary button override and returns whether a custom selection is now active.
 */
internal fun SheetViewModel.onPrimaryButtonSourcesChanged(
    sources: Triple<PaymentDetails?, PaymentSelection?, CustomButtonState?>,
    wasCustomSelection: Boolean
): Boolean {
    val (details, paymentSelection, customState) = sources
    if (paymentSelection !is PaymentSelection.Custom) {
        // Leaving a custom selection clears the override, unless the new selection is saved, which
        // keeps it; either way false is returned.
        if (wasCustomSelection && paymentSelection !is PaymentSelection.Saved) {
            customPrimaryButtonState.set(null)
        }
        return false
    }
    // Custom button state takes priority over details; with neither, nothing is written, but true
    // is still returned.
    if (customState != null) {
        val current = primaryButtonState().value
        // The override reuses the current button's label, so nothing is written until a primary
        // button state exists.
        if (current != null) {
            val action = customState.action
            val processing = customState.isProcessing
            // E.g. Confirm with an action and not processing shows the button; Update shows it
            // only when enabled and not processing; a null type hides it.
            val showButton = when (customState.type) {
                null -> false
                ButtonType.Confirm -> action != null && !processing
                ButtonType.Update -> customState.isEnabled && !processing
            }
            // A hidden button is written as null, which clears the override.
            var newState: CardFieldState? = null
            if (showButton) {
                val currentSelection = selection.value
                // Without an action or a current selection, the button is still shown, but
                // disabled with a no-op click.
                newState = if (action != null && currentSelection != null) {
                    CardFieldState(current.label, BoundAction(2, this, action), true, this is CompactSheetViewModel)
                } else {
                    CardFieldState(current.label, NoOpSupplier, false, this is CompactSheetViewModel)
                }
            }
            customPrimaryButtonState.set(newState)
        }
    } else if (details != null) {
        val current = primaryButtonState().value
        if (current != null) {
            val newState = CardFieldState(
                current.label,
                ViewModelAction(this, 4),
                true,
                this is CompactSheetViewModel
            )
            customPrimaryButtonState.set(newState)
        }
    }
    return true
}
