// Shrunk holder of Navigation Compose's NavBackStackEntry.LocalOwnersProvider (g: the entry's owners around content).
package I5

import androidx.compose.runtime.Composer
import calls.call

object D_2 {
    @JvmStatic
    fun g(entry: V1.k, holder: Z.f_2, content: Y.a_2?, composer: Composer, changed: Int) = composer.call("D_2.g", entry, holder, content, changed = changed)
}
