// Stand-in for a shrunk holder of Compose material's IconButton: a clickable node holding its content.
package L

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object C0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, interactionSource: Any?, content: Any, composer: Composer,
          changed: Int, default: Int) {
        composer.emit("IconButton", modifier.clickable(enabled, onClick = onClick)) { (content as (Composer, Int) -> Unit)(composer, 0) }
    }
}
