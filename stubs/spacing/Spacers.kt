// Shrunk name of Compose foundation's Spacer.
package spacing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) { composer.emit("Spacer", modifier) }
}
