/*
 * Calls onScreenChanged for every screen emitted by currentScreen.
 */
package app.payment.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SheetViewModel.observeCurrentScreen() {
    currentScreen.collectLatest { screen ->
        onScreenChanged(screen)
    }
}
