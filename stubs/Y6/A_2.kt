// Stand-in for a shrunk holder of a Financial Connections composable that is a restart target here (one node).
package Y6

import androidx.compose.runtime.Composer
import calls.call

object A_2 {
    @JvmStatic
    fun b(onAction: qa.a_2, state: n7.z1_2, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.call("A_2.b", onAction, state, onChange, changed = changed)
}
