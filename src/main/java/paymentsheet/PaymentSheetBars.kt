/*
 * Holds Compose restart blocks for the sheet's edit top bar and edit button, plus the edit
 * button's label content. Each restart block captures the arguments of one composable call. When
 * invoked with a composer, it calls that composable again through ComposeViewUtils with the stored
 * arguments and its captured change flags, rather than the flags passed at invoke time.
 */
package paymentsheet

import actions.Action
import android.graphics.Typeface
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import app.util.ComposeViewUtils

typealias TopBarState = payments.ui.compose.TopBarState

/** The object GooglePayButton's composable was declared in (its first changed slot). */
class ButtonScope private constructor() {
    companion object {
        @JvmField val INSTANCE = ButtonScope()
    }
}

/** Restart block of EditTopBar (also of EditTopBarWrapper, which composes EditTopBar at elevation 0). */
class TopBarRestart(
    private val state: TopBarState, private val onBack: Action, private val onEdit: Action, private val height: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets the low bit of the captured flags, which Compose reads as a forced recompose, and then
     * adjusts them with updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) =
        ComposeViewUtils.EditTopBar(height, updateChangedFlags(changed or 1), composer, onBack, onEdit, state)
}

class EditButtonRestart(
    private val labelResId: Int, private val shouldShowList: Boolean, private val textColor: Long, private val onClick: Action,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ComposeViewUtils.EditButton(labelResId, shouldShowList, textColor, onClick, composer, updateChangedFlags(changed or 1))
}

/** The edit button's label: the string in the theme's font and size. */
class EditButtonLabel(private val labelResId: Int, private val color: Long, private val fontSize: Long, private val typeface: Typeface) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The string is read through the current LocalContext at composition time, so the label
        // follows that context's resources; the default typeface is stored as the word default
        // rather than as the object.
        composer.emit("Text", text = composer.consume(LocalContext).getString(labelResId), setup = {
            attrs["color"] = L.x2_2.colorText(color); attrs["size"] = L.x2_2.unitText(fontSize)
            attrs["typeface"] = if (typeface == Typeface.DEFAULT) "default" else typeface
        })
    }
}
