// Stand-in for Compose foundation's isSystemInDarkTheme under a shrunk holder: the night bit of LocalContext's configuration.
package ui

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object Themes {
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean =
        composer.consume(LocalContext).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
