// Stand-in for Compose material's TextButton (decompiled form) under a shrunk holder: a clickable TextButton node
// whose content runs in a RowScope.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object Buttons {
    private object ButtonRow : RowScope

    /** Bit 2 of [defaults] leaves enabled at its default, true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textButton(
        onClick: actions.Action, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composer.emit("TextButton", modifier ?: Modifier, setup = { this.enabled = isEnabled; this.onClick = { onClick() } }) {
            (content as (RowScope, Composer, Int) -> Unit)(ButtonRow, composer, 6)
        }
    }
}
