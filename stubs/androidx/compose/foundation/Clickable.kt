// Stand-in for Compose foundation's Modifier.clickable: the node it lands on takes the click action.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ClickAction

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit) =
    then(Modifier.Element("clickable", ClickAction(enabled, onClick)))
