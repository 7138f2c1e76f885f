// Shrunk holder of Compose UI's painterResource.
package L3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

object a_2 {
    @JvmStatic
    fun Q(id: Int, composer: Composer) = painterResource(id)
}
