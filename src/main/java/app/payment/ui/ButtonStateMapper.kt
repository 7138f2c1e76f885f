package app.payment.ui

import payments.ui.compose.TopBarState
import payments.ui.compose.TopBarStateFactory
import payments.ui.screen.ScreenState

internal fun TopBarStateFactory.create(
    screen: ScreenState,
    isLiveMode: Boolean,
    isProcessing: Boolean,
    isEditing: Boolean,
    canEdit: Boolean
): TopBarState {
    // Icon and content description both follow canNavigateBack, so the two always change together.
    val canNavigateBack = screen.canNavigateBack()
    val icon = if (canNavigateBack) 2131165553 else 2131165564
    val contentDescription = if (canNavigateBack) 2131820876 else 2131821069
    val editMenuLabel = if (isEditing) 2131820938 else 2131820939
    // The edit menu is only offered on the saved-method screens
    val showEditMenu = (screen is ScreenState.SavedMethods || screen is ScreenState.ManageSaved) && canEdit
    // The third argument is true only outside live mode, and the last is true only while nothing
    // is processing.
    return TopBarState(icon, contentDescription, !isLiveMode, showEditMenu, editMenuLabel, !isProcessing)
}
