// Stand-in for the payments SDK's theme colours: the current icon colour.
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class ThemeColors(val icon: Color) {
    companion object {
        @Composable
        fun current(): ThemeColors = ThemeColors(Color(0xff30313dL))
    }
}
