// Shrunk holder of Compose UI's painterResource (Q); m is a restart target (one node).
package L3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import calls.call

object a_2 {
    @JvmStatic
    fun Q(id: Int, composer: Composer) = painterResource(id)

    @JvmStatic
    fun m(state: L.M1_2, modifier: androidx.compose.ui.Modifier, value: qa.e_2, composer: Composer, changed: Int) = composer.call("a_2.m", state, modifier, value, changed = changed)
}
