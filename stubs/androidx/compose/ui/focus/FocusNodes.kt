// Stand-in for Compose UI's focus nodes (androidx.compose.ui.focus): focus states, focus target and focus
// event nodes in the modifier-node tree.
package androidx.compose.ui.focus

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TreeNode

enum class FocusStateImpl { Active, ActiveParent, Captured, Inactive }

interface FocusEventModifierNode : DelegatableNode {
    fun onFocusEvent(focusState: FocusStateImpl)
}

open class FocusTargetNode : TreeNode() {
    var focusState = FocusStateImpl.Inactive
}
