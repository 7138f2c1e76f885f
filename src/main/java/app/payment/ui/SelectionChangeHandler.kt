/*
 * Form screens select the current selection's code, or else the first available code, which may be
 * null when neither exists. Loading, processing and saved-method screens clear two saved form
 * keys. Confirming and manage screens change nothing.
 */
package app.payment.ui

import payments.ui.screen.ScreenState

internal fun SheetViewModel.onScreenChanged(screen: ScreenState) {
    when (screen) {
        is ScreenState.PaymentForm,
        ScreenState.EmptyForm,
        is ScreenState.FormWithDetails -> selectCode(
            currentSelection()?.code() ?: availableCodes.value.firstOrNull()
        )

        is ScreenState.Loading,
        is ScreenState.Processing,
        is ScreenState.SavedMethods -> {
            savedState.put(null, "previously_shown_payment_form")
            savedState.put(null, "previously_interacted_payment_form")
        }

        is ScreenState.Confirming,
        is ScreenState.ManageSaved -> Unit
    }
}
