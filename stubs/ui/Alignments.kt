// Shrunk name of Compose UI's Alignment values (Top = ROW / rowAlignment, CenterVertically, TopStart, Start).
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val ROW: Any = "Top"
    @JvmField val rowAlignment = ROW
    @JvmField val VERTICAL_CENTER: Any = "CenterVertically"
    @JvmField val DEFAULT: Any = Alignment.TopStart
    @JvmField val boxAlignment = DEFAULT
    @JvmField val columnAlignment: Any = "Start"
}
