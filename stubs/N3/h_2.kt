// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package N3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object h_2 {
    @JvmStatic fun a(changed: Int, composer: Composer) { composer.emit("h_2.a") }
}
