// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node;
// m is the primary button's label.
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object Y0_2 {
    @JvmStatic fun k(changed: Int, composer: Composer) { composer.emit("Y0_2.k") }
    @JvmStatic fun l(changed: Int, composer: Composer) { composer.emit("Y0_2.l") }
    @JvmStatic
    fun m(label: String, icon: Int, composer: Composer, changed: Int) {
        composer.emit("Text", text = label, setup = { attrs["icon"] = icon })
    }
}
