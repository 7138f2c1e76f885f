// Stand-in for Compose UI's modifier-node tree (androidx.compose.ui.node): Modifier.Node as TreeNode, node kinds,
// ancestor / child visits, the owner's focus invalidation queue and the lookahead layout nodes.
package androidx.compose.ui.node

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusTargetNode

interface DelegatableNode {
    val node: TreeNode
}

open class TreeNode : DelegatableNode {
    override val node: TreeNode get() = this
    var parent: TreeNode? = null
        private set
    val children = ArrayList<TreeNode>()
    var owner: Owner? = null

    fun add(child: TreeNode): TreeNode {
        child.parent = this
        children.add(child)
        return child
    }

    fun isKind(kind: NodeKind<*>): Boolean = kind.type.isInstance(this)

    /**
     * Checks only this node itself, whereas Compose's version also looks through a delegating
     * node's delegates.
     */
    inline fun <T> dispatchForKind(kind: NodeKind<T>, block: (T) -> Unit) {
        if (isKind(kind)) block(kind.type.cast(this))
    }
}

class NodeKind<T>(val mask: Int, val type: Class<T>) {
    infix fun or(other: NodeKind<*>): Int = mask or other.mask
}

object Nodes {
    val FocusTarget = NodeKind(1, FocusTargetNode::class.java)
    val FocusEvent = NodeKind(2, FocusEventModifierNode::class.java)
    private val all = listOf(FocusTarget, FocusEvent)

    fun matches(node: TreeNode, mask: Int) = all.any { it.mask and mask != 0 && node.isKind(it) }
}

inline fun DelegatableNode.visitAncestors(mask: Int, includeSelf: Boolean = false, block: (TreeNode) -> Unit) {
    var current: TreeNode? = if (includeSelf) node else node.parent
    while (current != null) {
        if (Nodes.matches(current, mask)) block(current)
        current = current.parent
    }
}

inline fun <T> DelegatableNode.visitSelfAndChildren(kind: NodeKind<T>, block: (T) -> Unit) {
    val stack = ArrayDeque<TreeNode>().apply { add(node) }
    while (stack.isNotEmpty()) {
        val next = stack.removeFirst()
        // A node of the kind is visited and its own subtree is not searched further.
        if (next.isKind(kind)) next.dispatchForKind(kind, block) else stack.addAll(next.children)
    }
}

class FocusInvalidationManager {
    val scheduled = LinkedHashSet<FocusEventModifierNode>()

    /**
     * Only records the node, and nothing here ever processes the set; Compose also asks for the
     * scheduled nodes to be invalidated on the next apply.
     */
    fun scheduleInvalidation(node: FocusEventModifierNode) {
        scheduled.add(node)
    }
}

class FocusOwner {
    val focusInvalidationManager = FocusInvalidationManager()
}

class Owner {
    val focusOwner = FocusOwner()
}

fun DelegatableNode.requireOwner(): Owner {
    var current: TreeNode? = node
    while (current != null) {
        current.owner?.let { return it }
        current = current.parent
    }
    error("requireOwner called on an unattached node")
}

class LookaheadDelegate(val layoutNode: LayoutNode)

class NodeCoordinator(var lookaheadDelegate: LookaheadDelegate? = null)

class LayoutNode(val parent: LayoutNode? = null) {
    var lookaheadRoot: LayoutNode? = null
    val outerCoordinator = NodeCoordinator()
}
