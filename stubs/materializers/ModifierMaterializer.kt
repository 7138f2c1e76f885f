// Stand-in for Compose UI's materializerOf: reads the modifier into the node being built.
package materializers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.BackgroundModifier
import runtime.RuntimeComposer

object ModifierMaterializer {
    @JvmStatic
    fun materializerOf(modifier: Modifier): (BackgroundModifier, Composer, Int) -> Unit =
        { _, composer, _ -> (composer as RuntimeComposer).currentNode.read(modifier) }
}
