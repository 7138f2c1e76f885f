// Stand-in for Compose UI's ComposeUiNode constructor and setters, acting on the stand-in tree's UiNode.
package nodes

import androidx.compose.ui.node.UiNode
import layouts.MeasurePolicy

object UiNodeOps {
    @JvmField val CONSTRUCTOR: () -> UiNode = { UiNode("Layout") }
    @JvmField val SET_MEASURE_POLICY: UiNode.(Any?) -> Unit = { kind = (it as MeasurePolicy).kind }
    // The stand-in node neither reads locals nor keeps a key hash.
    @JvmField val SET_LOCALS: UiNode.(Any?) -> Unit = {}
    @JvmField val SET_KEY_HASH: UiNode.(Any?) -> Unit = {}
}
