// Stand-in for Compose foundation's Spacer under a shrunk holder: a Spacer node.
package spacer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        composer.emit("Spacer", modifier)
    }
}
