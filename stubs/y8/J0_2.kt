// Stand-in for a shrunk holder of composables (only the members called): c is a clickable labelled element.
package y8

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

object J0_2 {
    @JvmStatic
    fun c(text: String, style: M0_2, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.emit("J0_2.c", Modifier.clickable(enabled, onClick = onClick), text)
    }
}
