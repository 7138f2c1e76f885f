// Stand-in for the payments SDK's theme colours: the current icon colour and the Material colours.
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import material.ColorPalette

data class ThemeColors(val icon: Color, val materialColors: ColorPalette = ColorPalette.Light) {
    companion object {
        @Composable
        fun current(): ThemeColors = ThemeColors(Color(0xff30313dL))

        /** copy$default with the seven component colours (not kept here) and the Material colours (bit 8 of [mask]). */
        @JvmStatic
        fun copyDefault(colors: ThemeColors, c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long,
                        materialColors: ColorPalette, mask: Int) =
            colors.copy(materialColors = if (mask and 256 != 0) colors.materialColors else materialColors)
    }
}
