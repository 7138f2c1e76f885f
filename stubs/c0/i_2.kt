// Shrunk holder of Compose UI's Modifier.alpha.
package c0

import androidx.compose.ui.Modifier

object i_2 {
    @JvmStatic
    fun l(modifier: Modifier, alpha: Float) = modifier.then(Modifier.Element("alpha", alpha))
}
