// Stand-in for Compose's clickable nodes: the click handler, the pressable node reading its locals, the tap delay,
// and the focus-requester node that searches its subtree.
package clickable

import android.view.ViewConfiguration
import modifier.ModifierNode
import modifierlocal.LocalKey

class ClickNode(val onClick: () -> Unit)

class PressableNode : ModifierNode() {
    fun readLocal(local: LocalKey): Any? = locals[local] ?: local.default
}

object PressDefaults {
    val tapDelay: Long get() = ViewConfiguration.getTapTimeout().toLong()
}

class FocusSearchNode(val node: ModifierNode)
