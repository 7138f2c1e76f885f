// Stand-in for Compose UI's colorResource under a shrunk holder: the resource's ARGB packed as a Compose Color.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object ResourceColors {
    @JvmStatic
    fun color(id: Int, composer: Composer): Long = composer.consume(LocalContext).getColor(id).toLong() shl 32
}
