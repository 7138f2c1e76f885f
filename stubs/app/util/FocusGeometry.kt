// Stand-in for Compose UI's focus internals: focusRect, activeChild, findActiveFocusNode, isEligibleForFocusSearch.
package app.util

import androidx.compose.ui.focus.FocusStateImpl
import focus.FocusNode
import geometry.Bounds
import modifier.ModifierNode

object FocusGeometry {
    @JvmStatic
    fun getFocusRect(node: FocusNode): Bounds = node.bounds

    // The first attached focus target below node that is Active, ActiveParent or Captured.
    @JvmStatic
    fun getActiveChild(node: FocusNode): FocusNode? {
        if (!node.isAttached) return null
        val branches = ArrayList<ModifierNode>()
        node.child?.let { branches.add(it) } ?: branches.addAll(node.layoutChildren.asReversed())
        while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                branches.addAll(branch.layoutChildren.asReversed())
                continue
            }
            var current: ModifierNode? = branch
            while (current != null) {
                if (current is FocusNode) {
                    if (current.isAttached && current.focusState != FocusStateImpl.Inactive) return current
                    break
                }
                current = current.child
            }
        }
        return null
    }

    @JvmStatic
    fun findActiveFocusNode(node: FocusNode): FocusNode? = when (node.focusState) {
        FocusStateImpl.Active, FocusStateImpl.Captured -> node
        FocusStateImpl.ActiveParent -> getActiveChild(node)?.let { findActiveFocusNode(it) }
        FocusStateImpl.Inactive -> null
    }

    /**
     * Only checks that the node is attached; Compose's version also requires its layout node to be
     * placed, so an unplaced node passes here.
     */
    @JvmStatic
    fun isEligibleForFocusSearch(node: FocusNode): Boolean = node.isAttached
}
