// Stand-in for the payments SDK's SectionElementUI (shrunk name): a Section node with the visible fields, Done on the last one.
package ranges

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import app.util.FieldIdentifier
import elements.ElementGroup
import elements.FormElements

object RangeUtils {
    @JvmStatic
    fun content(enabled: Boolean, group: ElementGroup?, hidden: Set<*>, lastField: FieldIdentifier?, composer: Composer, changed: Int) {
        if (group == null) return
        composer.emit("Section") {
            for (field in group.fields) if (field.identifier !in hidden) {
                FormElements.textField(field.controller, enabled, if (field.identifier == lastField) 7 else 6, null, null, 0, 0, null, composer, 0, 0)
            }
        }
    }
}
