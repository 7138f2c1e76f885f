// Stand-in for the payments SDK's dialog-button content lambda (shrunk name): a progress indicator while loading, else the label.
package fields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

class ButtonLabel(val label: String?, val loading: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (loading) composer.emit("Progress") else composer.emit("Text", text = label)
    }
}
