/*
 * Combines details, selection and custom button state into triples and passes each to
 * onPrimaryButtonSourcesChanged.
 */
package app.payment.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun SheetViewModel.collectPrimaryButtonSources() {
    // Carries the returned custom-selection flag from one emission into the next call.
    var wasCustomSelection = false
    combine(
        detailsHandler.details,
        selection,
        customPrimaryButtonUiState
    ) { details, paymentSelection, customState ->
        Triple(details, paymentSelection, customState)
    }
        .collectLatest {
            wasCustomSelection = onPrimaryButtonSourcesChanged(it, wasCustomSelection)
        }
}
