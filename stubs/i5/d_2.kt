// Shrunk holder of Compose's compositeKeyHash update of a new layout node.
package i5

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.UiNode
import runtime.ComposeRuntime
import runtime.RuntimeComposer

object d_2 {
    @JvmStatic
    fun o(hash: Int, composer: Composer, value: Int, setter: UiNode.(Any?) -> Unit) = ComposeRuntime.set(composer as RuntimeComposer, value, setter)
}
