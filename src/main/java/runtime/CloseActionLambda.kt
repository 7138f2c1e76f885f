// The bank-linking top bar's actions (RowScope content): kind 3 is the close button calling onCloseClick.
package runtime

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

class CloseActionLambda(private val onCloseClick: () -> Unit, private val dirty: Int, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit("IconButton", Modifier.clickable(true, onClick = onCloseClick)) { composer.emit("Icon", text = "Close") }
    }
}
