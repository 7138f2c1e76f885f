// Stand-in for Compose's Modifier.Node: attachment, the next node in the chain, its kind bits, the locals it sees
// and the chain heads of its layout node's children.
package modifier

import modifierlocal.LocalKey

open class ModifierNode {
    var isAttached = false
    var child: ModifierNode? = null
    var kindSet = 0
    var childKindSet = 0
    var aggregateChildKindSet by ::childKindSet
    val self: ModifierNode get() = this
    val locals = HashMap<LocalKey, Any?>()
    val layoutChildren = ArrayList<ModifierNode>()
}
