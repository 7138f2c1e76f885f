// Stand-in for a shrunk holder of composable singletons: a is the Link divider's spacer (inline content).
package M7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object b_2 {
    @JvmField val a: (String, Composer, Int) -> Unit = { _, composer, _ -> composer.emit("Spacer", Modifier) }
}
