// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package l7

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object j_2 {
    @JvmStatic fun f(changed: Int, composer: Composer) { composer.emit("j_2.f") }
}
