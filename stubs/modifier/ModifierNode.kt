// Stand-in for Compose's Modifier.Node: attachment, the next node in the chain, its kind bits, the locals it sees
// and the chain heads of its layout node's children. It is a node of Compose UI's node tree (TreeNode).
package modifier

import modifierlocal.LocalKey

open class ModifierNode : androidx.compose.ui.node.TreeNode() {
    var isAttached = false
    var child: ModifierNode? = null
    var kindSet = 0
    var childKindSet = 0
    var aggregateChildKindSet by ::childKindSet
    val self: ModifierNode get() = this
    val locals = HashMap<LocalKey, Any?>()
    val layoutChildren = ArrayList<ModifierNode>()
}
