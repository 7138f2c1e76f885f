// Shrunk holder of Compose's Composer.Empty (the slot marker of a value not yet remembered).
package R

import androidx.compose.runtime.Composer

object k {
    @JvmField val a: Any = Composer.Empty
}
