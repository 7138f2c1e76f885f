// Shrunk holder of Compose UI's Modifier.layoutId (c).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any) = modifier.then(Modifier.Element("layoutId", layoutId))
}
