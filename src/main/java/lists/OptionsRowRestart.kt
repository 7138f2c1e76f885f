// Restart of the payment option tabs row.
package lists

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.verification.UiUtils
import options.OptionsState

/**
 * Keeps every argument of PaymentOptionsRow, including the three item callbacks and the optional
 * scroll state, so the row can recompose on its own without its parent.
 */
class OptionsRowRestart(
    private val state: OptionsState, private val isEditing: Boolean, private val isProcessing: Boolean, private val onAddCardPressed: () -> Unit,
    private val onItemSelected: (Any?) -> Any?, private val onModifyItem: (Any?) -> Any?, private val onItemRemoved: (Any?) -> Any?,
    private val modifier: Modifier, private val listState: ListScrollState?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Arguments go back in the composable's order; or-ing 1 into changed forces the re-run to
     * recompose instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.PaymentOptionsRow(
        state, isEditing, isProcessing, onAddCardPressed, onItemSelected, onModifyItem, onItemRemoved, modifier, listState, composer,
        updateChangedFlags(changed or 1)
    )
}
