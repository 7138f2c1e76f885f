// Stand-in for Compose's ModifierLocal key and ModifierLocalManager: pending removed / inserted (node, key) pairs,
// and the walk that finds the consumers of a key below a node.
package modifierlocal

import modifier.ModifierNode
import node.CompatNode
import vector.NodeVector

class LocalKey(val default: Any? = null)

class ModifierLocalRegistry {
    var invalidated = false
    val removedNodes = NodeVector()
    val removedKeys = NodeVector()
    val insertedNodes = NodeVector()
    val insertedKeys = NodeVector()

    companion object {
        @JvmStatic
        fun invalidateConsumers(node: ModifierNode, key: LocalKey, set: HashSet<CompatNode>) {
            var next = node.child
            while (next != null) {
                if (next is CompatNode && key in next.readKeys) set.add(next)
                next = next.child
            }
            for (child in node.layoutChildren) {
                if (child is CompatNode && key in child.readKeys) set.add(child)
                invalidateConsumers(child, key, set)
            }
        }
    }
}
