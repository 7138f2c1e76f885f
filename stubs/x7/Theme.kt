// Stand-in for the Financial Connections theme's colours (shrunk): f_2.e the local, b_2.g the icon tint.
package x7

import androidx.compose.runtime.compositionLocalOf

class b_2(@JvmField val g: Long)

object f_2 {
    @JvmField val e = compositionLocalOf { b_2(0xFF6C7688L shl 32) }
}
