// Stand-in for the Link theme's colours (shrunk): b(composer) gives the palette; a = text, b = divider.
package I7

import androidx.compose.runtime.Composer

class LinkColors(@JvmField val a: Long, @JvmField val b: Long)

object f_2 {
    private val colors = LinkColors(0xFF30313DL shl 32, 0xFFE0E0E0L shl 32)

    @JvmStatic
    fun b(composer: Composer) = colors
}
