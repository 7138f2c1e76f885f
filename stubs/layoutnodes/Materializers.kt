// Shrunk name of Compose UI's materializerOf (materializers.ModifierMaterializer).
package layoutnodes

import androidx.compose.ui.Modifier
import materializers.ModifierMaterializer

object Materializers {
    @JvmStatic fun materializerOf(modifier: Modifier) = ModifierMaterializer.materializerOf(modifier)
}
