// Stand-in for Compose foundation's LayoutWeightElement (RowScope.weight's modifier element).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

class LayoutWeightElement(val weight: Float, val fill: Boolean) : Modifier.Element("weight", weight)
