// Stand-in for a shrunk holder of the payments SDK theme's modifiers (a_3 = an option group's).
package I7

import androidx.compose.ui.Modifier

object g_2 {
    @JvmField val a_3: Modifier = Modifier.Element("selectableGroup")
}
