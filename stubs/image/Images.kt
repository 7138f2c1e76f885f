// Stand-in for Compose foundation's Image (decompiled form) under a shrunk holder: an Image node naming its painter.
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit

object Images {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.emit("Image", modifier ?: Modifier, painter.toString())
    }
}
