// Shrunk name of Compose UI's Modifier companion (the empty modifier).
package uikit

import androidx.compose.ui.Modifier

object ModifierBase {
    @JvmField val instance: Modifier = Modifier
}
