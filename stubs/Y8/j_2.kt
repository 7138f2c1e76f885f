// Stand-in for the payments SDK theme (shrunk): i(composer).d is the text colour, g(key, composer) a text style.
package Y8

import androidx.compose.runtime.Composer

class ThemeColors(@JvmField val d: Long)

object j_2 {
    private val colors = ThemeColors(0xFF1A1A1AL shl 32)

    @JvmStatic
    fun i(composer: Composer) = colors

    @JvmStatic
    fun g(key: g_2, composer: Composer): Any = key
}
