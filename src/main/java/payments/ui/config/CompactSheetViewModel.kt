package payments.ui.config

import app.payment.ui.SheetViewModel
import kotlinx.coroutines.flow.StateFlow
import payments.ui.compose.CardFieldState
import payments.ui.screen.ScreenState

/** The complete-flow sheet, whose primary button shows the lock icon. */
class CompactSheetViewModel(initialScreen: ScreenState, primaryButton: StateFlow<CardFieldState?>) :
    SheetViewModel(initialScreen, primaryButton)
