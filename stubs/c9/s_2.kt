// Shrunk holder of Compose UI's modifierMaterializerOf (the materializer reads the modifier into the open node) and
// VelocityTracker.addPointerInputChange (l).
package c9

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.BackgroundModifier
import runtime.RuntimeComposer

class ModifierMaterializer(private val modifier: Modifier) {
    fun I(updater: BackgroundModifier, composer: Composer, changed: Int) {
        val node = (composer as RuntimeComposer).currentNode
        node.read(modifier)
        modifier.elements.firstOrNull { it.name == "alpha" }?.let { node.attrs["alpha"] = it.value }
    }
}

object s_2 {
    @JvmStatic
    fun M(modifier: Modifier) = ModifierMaterializer(modifier)

    @JvmStatic
    fun l(tracker: s0.c_2, change: r0.w_2) = tracker.add(change)
}
