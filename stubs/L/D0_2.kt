// Stand-in for a shrunk holder of Compose material's Icon (also material.IconViews): an Icon node naming its painter (a)
// or vector (b, icon).
package L

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit

object D0_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) {
        // Ignores the default mask, so a defaulted tint is kept as passed, where Compose's Icon
        // substitutes its own.
        composer.emit("Icon", modifier, contentDescription, setup = {
            attrs["painter"] = painter; attrs["tint"] = x2_2.colorText(tint)
        })
    }

    @JvmStatic
    fun b(icon: a.ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) {
        composer.emit("Icon", modifier, contentDescription, setup = {
            attrs["icon"] = icon.name; attrs["tint"] = x2_2.colorText(tint)
            modifier.elements.firstOrNull { it.name == "alpha" }?.let { attrs["alpha"] = it.value }
        })
    }

    @JvmStatic
    fun icon(icon: a.ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
        b(icon, contentDescription, modifier, tint, composer, changed, default)
}
