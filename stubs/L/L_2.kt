// Stand-in for a shrunk holder of composables (only the members called): b is a flagged element.
package L

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object L_2 {
    @JvmStatic
    fun b(flag: Boolean, value: Any?, modifier: Modifier, config: Any?, composer: Composer, changed: Int) {
        composer.emit("L_2.b", modifier, value?.toString(), setup = { enabled = flag })
    }
}
