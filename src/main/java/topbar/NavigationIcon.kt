/*
 * Composes the top bar's navigation button from TopBarState. The description and icon come from
 * the state's resource ids, and enablement comes from isEnabled. A click hides the software
 * keyboard, when one is given, and then calls onBack.
 */
package topbar

import actions.Action
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import painter.Painters
import paymentsheet.TopBarState

/** The top bar's back / close button: hides the keyboard, then calls back; disabled while processing. */
class NavigationIcon(
    private val state: TopBarState, private val keyboard: SoftwareKeyboardController?, private val onBack: Action, private val color: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Resolved through LocalContext so the description follows the current configuration's
        // language.
        val description = composer.consume(LocalContext).getString(state.contentDescription)
        composer.emit("IconButton", text = description, setup = {
            enabled = state.isEnabled
            onClick = { keyboard?.hide(); onBack() }
        }) { L.D0_2.a(Painters.fromResource(state.icon, composer), description, Modifier, color, composer, 0, 0) }
    }
}
