// Stand-in for a shrunk holder of Compose foundation's Image (10-argument decompiled form): an Image node.
package app.drawing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit
import app.graphics.ColorFilterWrapper

object TextFactory {
    @JvmStatic
    fun draw(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: String, contentScale: String,
        alpha: Float, colorFilter: ColorFilterWrapper?, composer: Composer, changed: Int, default: Int,
    ) {
        // This stub ignores changed and default, whereas Compose's Image uses the default bits to
        // fill in default arguments.
        composer.emit("Image", modifier, contentDescription, setup = {
            attrs["painter"] = painter; attrs["alignment"] = alignment; attrs["scale"] = contentScale
            attrs["alpha"] = alpha; colorFilter?.let { attrs["filter"] = it }
        })
    }
}
