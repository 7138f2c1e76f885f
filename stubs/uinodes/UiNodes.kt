// Shrunk name of Compose UI's ComposeUiNode constructor and setters (the values of nodes.UiNodeOps).
package uinodes

import nodes.UiNodeOps

object UiNodes {
    @JvmField val factory = UiNodeOps.CONSTRUCTOR
    @JvmField val setMeasureRule = UiNodeOps.SET_MEASURE_POLICY
    @JvmField val setLocals = UiNodeOps.SET_LOCALS
    @JvmField val setKeyHash = UiNodeOps.SET_KEY_HASH
}
