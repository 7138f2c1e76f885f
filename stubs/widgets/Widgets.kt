// Stand-in for the payments SDK's save-for-future-use checkbox: clicking toggles the element.
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import saving.SaveForFutureUseElement

object Widgets {
    @Composable
    fun SaveForFutureUseCheckbox(enabled: Boolean, element: SaveForFutureUseElement, modifier: Modifier) {
        val checked = element.checked.collectAsState().value
        currentComposer.emit("Checkbox", modifier, "Save for future use", setup = {
            this.enabled = enabled
            attrs["checked"] = checked
            onClick = { element.checked.value = !checked }
        })
    }
}
