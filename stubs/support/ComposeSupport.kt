// Stand-in for Compose UI internals: FocusTargetNode.searchBeyondBounds and materializerOf (materializers.ModifierMaterializer).
package support

import androidx.compose.ui.Modifier
import focus.FocusNode
import materializers.ModifierMaterializer

object ComposeSupport {
    // The search beyond bounds asks the nearest BeyondBoundsLayout (lazy lists) to lay out more items. No such layout
    // exists in this node tree, so, as in Compose without one, the answer is null.
    @JvmStatic
    fun searchBeyondBounds(node: FocusNode, direction: Int, block: (Any?) -> Any?): Any? = null

    @JvmStatic
    fun materializerOf(modifier: Modifier) = ModifierMaterializer.materializerOf(modifier)
}
