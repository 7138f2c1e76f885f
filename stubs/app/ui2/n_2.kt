// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object n_2 {
    @JvmStatic fun q(changed: Int, composer: Composer) { composer.emit("n_2.q") }
    @JvmStatic fun h(changed: Int, composer: Composer) { composer.emit("n_2.h") }
}
