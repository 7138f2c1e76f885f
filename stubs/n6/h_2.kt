// Stand-in for a shrunk holder of composables (only the members called): c is Material's Divider,
// m a two-flag element.
package n6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import calls.call
import message.ForwardingLambda

object h_2 {
    @JvmStatic
    fun c(modifier: Modifier, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, default: Int) {
        // Thickness and startIndent are ignored here, unlike Material's Divider, which sizes and
        // indents its line with them.
        composer.emit("Divider", modifier, setup = { attrs["color"] = L.x2_2.colorText(color) })
    }

    @JvmStatic
    fun m(default: Int, changed: Int, composer: Composer, modifier: Modifier, first: Boolean, second: Boolean) {
        val c = composer.startRestartGroup(-1602133040)
        c.emit("h_2.m", modifier, setup = { attrs["first"] = first; attrs["second"] = second; attrs["changed"] = changed })
        c.endRestartGroup()?.updateScope(ForwardingLambda(first, second, modifier, default, changed))
    }

    @JvmStatic fun a(changed: Int, composer: Composer) { composer.emit("h_2.a") }
    @JvmStatic fun x(changed: Int, composer: Composer) { composer.emit("h_2.x") }
    @JvmStatic fun h(changed: Int, composer: Composer) { composer.emit("h_2.h") }

    @JvmStatic
    fun p(modifier: Modifier, state: n7.I1_2, onChange: (Any?) -> Unit, composer: Composer, changed: Int) = composer.call("h_2.p", modifier, state, onChange, changed = changed)
}
