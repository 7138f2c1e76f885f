// Stand-in for Compose foundation's BoxWithConstraints under a shrunk holder: a Box node whose content gets the
// incoming max width (the modifier's width or size, else unbounded) and a text measure (a glyph is half the font size
// wide; combining marks take no width).
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import units.TextSize

class BoxConstraints(val maxWidth: Float) {
    fun measure(text: String, fontSize: Long): Float {
        val size = if (fontSize ushr 32 == 1L) TextSize.numericValue(fontSize) else 14f
        return text.codePoints().filter { Character.getType(it) != Character.NON_SPACING_MARK.toInt() }.count() * size / 2
    }
}

object LayoutContainers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun constrainedBox(modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val m = modifier ?: Modifier
        val width = m.elements.lastOrNull { it.name == "width" || it.name == "size" }?.value as Float? ?: Float.POSITIVE_INFINITY
        composer.emit("BoxWithConstraints", m) { (content as (BoxConstraints, Composer, Int) -> Unit)(BoxConstraints(width), composer, 0) }
    }
}
