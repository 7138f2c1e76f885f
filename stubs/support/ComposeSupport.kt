// Stand-in for Compose UI internals: FocusTargetNode.searchBeyondBounds and materializerOf (materializers.ModifierMaterializer).
package support

import androidx.compose.ui.Modifier
import materializers.ModifierMaterializer

object ComposeSupport {
    @JvmStatic
    fun materializerOf(modifier: Modifier) = ModifierMaterializer.materializerOf(modifier)
}
