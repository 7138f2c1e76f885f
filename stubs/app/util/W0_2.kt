// Stand-in for the payments SDK's sheet top bar (shrunk): back icon and, per the state, the test-mode label and
// the edit action.
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import payments.ui.compose.TopBarState

object W0_2 {
    @JvmStatic
    fun g(elevation: Float, changed: Int, composer: Composer, onBack: Function0<*>, onEdit: Function0<*>, state: TopBarState) {
        composer.emit("TopBar") {
            composer.emit("Icon", Modifier.clickable(state.isEnabled) { onBack() }, setup = { attrs["icon"] = state.icon })
            if (state.showTestModeLabel) composer.emit("Text", text = "TEST MODE")
            if (state.showEditMenu) composer.emit("Text", Modifier.clickable(state.isEnabled) { onEdit() }, setup = { attrs["label"] = state.editMenuLabel })
        }
    }
}
