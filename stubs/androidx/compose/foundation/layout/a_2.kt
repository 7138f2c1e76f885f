// Shrunk holder of Compose foundation's padding modifiers (only the members called): j = padding(all).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun j(modifier: Modifier, all: Int) = modifier.then(Modifier.Element("padding", all))
}
