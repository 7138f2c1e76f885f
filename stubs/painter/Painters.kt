// Stand-in for Compose UI's painterResource under a shrunk holder, read through LocalContext.
package painter

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

object Painters {
    @JvmStatic
    fun fromResource(id: Int, composer: Composer) =
        ResourcePainter(id, composer.consume(LocalContext).resources.getResourceEntryName(id))
}
