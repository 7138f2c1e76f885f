/*
 * Maps the screen and mode flags to the sheet's top bar: a back or close icon with a matching
 * description, an edit or done label, and whether the edit menu appears.
 */
package app.payment.ui

import app.program.R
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
    val canNavigateBack = screen.canNavigateBack()
    val icon = if (canNavigateBack) R.drawable.ic_sheet_back else R.drawable.ic_sheet_close
    val contentDescription = if (canNavigateBack) R.string.sheet_back else R.string.sheet_close
    val editMenuLabel = if (isEditing) R.string.edit_done else R.string.edit_menu
    // The edit menu is only offered on the saved-method screens
    val showEditMenu = (screen is ScreenState.SavedMethods || screen is ScreenState.ManageSaved) && canEdit
    // Positional arguments: the third is true outside live mode and the last is true while not
    // processing.
    return TopBarState(icon, contentDescription, !isLiveMode, showEditMenu, editMenuLabel, !isProcessing)
}
