// Stand-in for a shrunk merged composable lambda (only the kind called): 1 is a button's text.
package J7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

class g_2(private val text: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) { composer.emit("Text", text = text) }
}
