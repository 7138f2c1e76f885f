// Stand-in for a shrunk holder of composables (only the members called): p shows a form state's text.
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object H0_2 {
    @JvmStatic
    fun p(state: y8.K_2, onChange: Function1<*, *>, composer: Composer, changed: Int) {
        composer.emit("H0_2.p", text = state.text)
    }
}
