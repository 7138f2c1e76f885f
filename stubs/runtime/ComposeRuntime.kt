// Stand-in for Compose's Updater.set, SkippableUpdater and Composer.Empty under shrunk names.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.UiNode

object ComposeRuntime {
    @JvmStatic
    fun set(composer: RuntimeComposer, value: Any?, op: UiNode.(Any?) -> Unit) = composer.currentNode.op(value)
}

class BackgroundModifier(val composer: Composer)

object Slots {
    @JvmField val EMPTY: Any = Composer.Empty
}
