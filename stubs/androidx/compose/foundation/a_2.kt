// Shrunk holder of Compose foundation's Modifier.clickable$default (e, also with an actions.Action) and
// Modifier.background(color, shape) (b).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun e(defaults: Int, modifier: Modifier, label: String?, onClick: () -> Unit, enabled: Boolean) =
        modifier.clickable(if (defaults and 1 != 0) true else enabled, label, onClick)

    @JvmStatic
    fun e(defaults: Int, modifier: Modifier, label: String?, onClick: actions.Action, enabled: Boolean) =
        e(defaults, modifier, label, { onClick() }, enabled)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Any) =
        modifier.then(Modifier.Element("background", L.x2_2.colorText(color) + " " + shape))
}
