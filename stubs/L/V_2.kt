// Shrunk holder of Compose material's LocalContentAlpha.
package L

import androidx.compose.runtime.compositionLocalOf

object V_2 {
    @JvmField val a = compositionLocalOf { 1f }
}
