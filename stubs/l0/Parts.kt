// Stand-in for shrunk list pieces: M an item's content (g.g count, g.h flag); I_2 a section and a_2.c its content.
package l0

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

class Counts(@JvmField val g: Int, @JvmField val h: Boolean)

class M(@JvmField val g: Counts)

class I_2(val title: String)

object a_2 {
    @JvmStatic
    fun c(section: I_2, values: Map<*, *>, composer: Composer, changed: Int, default: Int) {
        composer.emit("Section", text = section.title, setup = { attrs["values"] = values })
    }
}
