// Stand-in for the payments SDK's selectable section (decompiled form): its title selects, Edit edits; both
// only while enabled and not loading.
package sections

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.dispatch.SectionCallback
import app.dispatch.SectionState

object SectionComposables {
    @JvmStatic
    fun SelectableSection(modifier: Modifier, enabled: Boolean, loading: Boolean, state: SectionState, onSelect: SectionCallback,
                          onEdit: SectionCallback, composer: Composer?, changed: Int) {
        val c = composer!!
        c.emit("Section", modifier, state.title, setup = { this.enabled = enabled && !loading; onClick = { onSelect.invoke() } }) {
            c.emit("Button", text = "Edit", setup = { this.enabled = enabled && !loading; onClick = { onEdit.invoke() } })
        }
    }
}
