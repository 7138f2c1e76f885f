// Stand-in for the payments SDK's customer-sheet modes (shrunk): Mode.d() = valid; i_2 and g_2 two of its modes;
// k a screen that composes its content for a view model.
package o8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

open class Mode(private val valid: Boolean) {
    fun d() = valid
}

class i_2(valid: Boolean) : Mode(valid)

class g_2(valid: Boolean) : Mode(valid)

class k(private val title: String) {
    fun b(viewModel: B8.D_2, modifier: Modifier, composer: Composer, changed: Int) {
        composer.emit("Screen", modifier, title)
    }
}
