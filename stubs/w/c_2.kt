// Shrunk holder of the inline layout plumbing: j materializes the node's modifier and opens the content group,
// m closes the groups (true = the node) after the content.
package w

import androidx.compose.runtime.Composer
import c9.ModifierMaterializer
import runtime.BackgroundModifier
import runtime.RuntimeComposer

object c_2 {
    @JvmStatic
    fun j(changed: Int, content: ModifierMaterializer, updater: BackgroundModifier, composer: Composer, key: Int) {
        content.I(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun m(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        val c = composer as RuntimeComposer
        c.end(first); c.end(second); c.end(third); c.end(fourth)
    }
}
