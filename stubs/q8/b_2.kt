// Stand-in for a shrunk composable singleton: a is the saved card row's trailing icon.
package q8

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object b_2 {
    @JvmField val a: (Composer, Int) -> Unit = { composer, _ -> composer.emit("Icon", text = "more") }
}
