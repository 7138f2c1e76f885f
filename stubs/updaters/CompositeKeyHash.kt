// Stand-in (also composition.KeyHashes) for Compose's Updater.set for the composite key hash: applies the setter to the node being built.
package updaters

import androidx.compose.ui.node.UiNode
import runtime.RuntimeComposer

object CompositeKeyHash {
    @JvmStatic
    fun update(hash: Int, composer: RuntimeComposer, value: Int, op: UiNode.(Any?) -> Unit) = composer.currentNode.op(value)

    @JvmStatic
    fun apply(hash: Int, composer: RuntimeComposer, value: Int, op: UiNode.(Any?) -> Unit) = update(hash, composer, value, op)
}
