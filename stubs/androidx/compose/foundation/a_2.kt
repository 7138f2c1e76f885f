// Shrunk holder of Compose foundation's Modifier.clickable$default (e).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun e(defaults: Int, modifier: Modifier, label: String?, onClick: () -> Unit, enabled: Boolean) =
        modifier.clickable(if (defaults and 1 != 0) true else enabled, label, onClick)
}
