// Stand-in for a dialog wrapper over Compose material's Dialog under a shrunk holder: when shown, a Dialog node
// holding the content; onDismiss is its dismiss action.
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object AlertDialogs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        show: Boolean, onDismiss: actions.Action, modifier: Modifier?, backgroundColor: Long, shape: Any?, properties: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        if (!show) return
        composer.emit("Dialog", modifier ?: Modifier, setup = { attrs["onDismiss"] = DismissAction(onDismiss) }) {
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    class DismissAction(private val onDismiss: actions.Action) {
        fun dismiss() = onDismiss()
        override fun toString() = "dismiss"
    }
}
