// Stand-in for Compose foundation's RowScopeInstance under a shrunk name: weight marks the modifier.
package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

class RowScopeValue private constructor() : RowScope {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean) = a(modifier, weight, fill)

    companion object {
        @JvmField val INSTANCE = RowScopeValue()
    }
}
