// Shrunk holder of Compose UI's Modifier.drawWithContent (c): the element keeps the draw block.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, onDraw: (drawing.DrawScope) -> Unit) = modifier.then(Modifier.Element("drawWithContent", onDraw))
}
