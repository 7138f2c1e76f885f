// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node;
// c is foundation's Image, i a form screen.
package j5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit
import calls.call

object b_2 {
    @JvmStatic fun h(changed: Int, composer: Composer) { composer.emit("b_2.h") }
    @JvmStatic fun k(changed: Int, composer: Composer) { composer.emit("b_2.k") }

    /**
     * Ignores alignment, contentScale, alpha and colorFilter and only records the painter, while
     * foundation's Image draws with all of them.
     */
    @JvmStatic
    fun c(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?, alpha: Float,
          colorFilter: Any?, composer: Composer, changed: Int, default: Int) {
        composer.emit("Image", modifier, contentDescription, setup = { attrs["painter"] = painter })
    }

    @JvmStatic
    fun i(title: String?, a: Any?, subtitle: String?, b: Any?, c: Any?, d: Any?, getter: Function1<*, *>, data: Any?,
          text: String?, state: Any?, onChange: Function1<*, *>, e: Any?, f: Any?, composer: Composer, changed: Int,
          changed1: Int, default: Int) {
        composer.emit("Form", text = title, setup = { attrs["subtitle"] = subtitle; attrs["text"] = text })
    }

    @JvmStatic
    fun j(state: t2.b_2, model: k7.b_2, action: V6.f_2, composer: Composer, changed: Int) = composer.call("b_2.j", state, model, action, changed = changed)
}
