// Shrunk holder of Compose UI's modifierMaterializerOf: the materializer reads the modifier into the open node.
package c9

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.BackgroundModifier
import runtime.RuntimeComposer

class ModifierMaterializer(private val modifier: Modifier) {
    fun I(updater: BackgroundModifier, composer: Composer, changed: Int) = (composer as RuntimeComposer).currentNode.read(modifier)
}

object s_2 {
    @JvmStatic
    fun M(modifier: Modifier) = ModifierMaterializer(modifier)
}
