// Stand-in for Compose UI node plumbing: BackwardsCompatNode (locals it reads), DelegatingNode, NodeCoordinator
// and the node-tree helpers (currentValueOf, addLayoutNodeChildren, MutableVector.pop).
package node

import modifier.ModifierNode
import modifierlocal.LocalKey
import vector.NodeVector

open class CompatNode : ModifierNode() {
    val readKeys = HashSet<LocalKey>()
    var refreshes = 0

    fun refreshLocals() {
        refreshes++
    }
}

typealias Node = ModifierNode

open class DelegatingModifierNode : ModifierNode() {
    var firstDelegate: ModifierNode? = null
    var delegate by ::firstDelegate
}

class Coordinator(val outer: Coordinator? = null) {
    var layerInvalidated = false

    fun invalidateLayer() {
        layerInvalidated = true
    }
}

object NodeTraversal {
    @JvmStatic
    fun currentValueOf(node: ModifierNode, local: LocalKey): Any? = node.locals[local] ?: local.default

    // Pushed last-first, so the first child is popped first.
    @JvmStatic
    fun addChildren(stack: NodeVector, node: ModifierNode) {
        for (child in node.layoutChildren.asReversed()) stack.add(child)
    }

    @JvmStatic
    fun pop(vector: NodeVector?): ModifierNode? =
        if (vector == null || vector.isEmpty()) null else vector.removeAt(vector.size - 1) as ModifierNode
}

typealias DelegateHolder = DelegatingModifierNode
