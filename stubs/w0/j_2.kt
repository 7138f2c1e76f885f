// Shrunk holder of Compose UI's ComposeUiNode.Constructor and setters: b makes a layout node, e sets its measure
// policy (the node takes the policy's kind), d the locals, f the key hash.
package w0

import androidx.compose.ui.node.UiNode

object j_2 {
    @JvmField val b: () -> UiNode = { UiNode("Layout") }
    @JvmField val e: UiNode.(Any?) -> Unit = { kind = it.toString() }
    @JvmField val d: UiNode.(Any?) -> Unit = {}
    @JvmField val f: UiNode.(Any?) -> Unit = {}
}
