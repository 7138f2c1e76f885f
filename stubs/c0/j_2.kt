// Shrunk holder of Compose UI's Modifier companion (the empty modifier).
package c0

import androidx.compose.ui.Modifier

object j_2 {
    @JvmField val b: Modifier = Modifier
}
