// Stand-in for the payments SDK theme's colours (shrunk): i(composer).d is the text colour.
package Y8

import androidx.compose.runtime.Composer

class ThemeColors(@JvmField val d: Long)

object j_2 {
    private val colors = ThemeColors(0xFF1A1A1AL shl 32)

    @JvmStatic
    fun i(composer: Composer) = colors
}
