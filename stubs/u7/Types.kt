// Stand-ins for shrunk Financial Connections pieces: u_2 a pane state (type only), p_2.b the local that tells whether
// the top bar shows reduced branding.
package u7

import androidx.compose.runtime.compositionLocalOf

open class u_2

object p_2 {
    @JvmField val b = compositionLocalOf { false }
}
