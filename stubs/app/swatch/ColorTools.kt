// Stand-in for Compose UI's painterResource in decompiled form (shrunk name): reads the drawable through LocalContext.
package app.swatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

object ColorTools {
    @JvmStatic
    fun prepare(id: Int, composer: Composer): Painter =
        ResourcePainter(id, composer.consume(LocalContext).resources.getResourceEntryName(id))
}
