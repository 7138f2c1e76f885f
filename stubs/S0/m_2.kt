// Stand-in for a shrunk holder of payments-SDK composables that are restart targets here (one node each).
package S0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import calls.call

object m_2 {
    @JvmStatic
    fun c(content: qa.e_2, modifier: Modifier, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.call("m_2.c", content, modifier, onChange, changed = changed)

    @JvmStatic
    fun a(onValue: (Any?) -> Unit, modifier: Modifier, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.call("m_2.a", onValue, modifier, onChange, changed = changed)
}
