// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node;
// k is a lazy item (SkippableItem), shown with its key.
package N3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import calls.call

object h_2 {
    @JvmStatic fun a(changed: Int, composer: Composer) { composer.emit("h_2.a") }
    @JvmStatic
    fun k(provider: E.A_2, saveable: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
        composer.emit("Item", text = key.toString(), setup = { attrs["index"] = index })
    }

    @JvmStatic
    fun e(state: u7.u_2, first: qa.a_2, second: qa.a_2, composer: Composer, changed: Int) = composer.call("h_2.e", state, first, second, changed = changed)
}
