// Stand-in for a shrunk holder of composables (only the members called): f is a two-flag element.
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import message.ForwardingLambda

object N0_2 {
    @JvmStatic
    fun f(changed: Int, default: Int, composer: Composer, modifier: Modifier, first: Boolean, second: Boolean) {
        val c = composer.startRestartGroup(1030523347)
        c.emit("N0_2.f", modifier, setup = { attrs["first"] = first; attrs["second"] = second; attrs["changed"] = changed })
        c.endRestartGroup()?.updateScope(ForwardingLambda(first, modifier, second, changed, default))
    }
}
