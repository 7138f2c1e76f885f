// Stand-in for Compose foundation's layouts (androidx.compose.foundation.layout): each adds a node and
// nests its children under it.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

interface BoxScope
interface RowScope {
    /**
     * The fill flag is dropped, and no check rejects a weight of zero or less, which Compose's
     * weight requires.
     */
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.then(Modifier.Element("weight", weight))
}
interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = then(Modifier.Element("weight", weight))
}

private object LayoutScopes : BoxScope, RowScope, ColumnScope

@Composable
fun Box(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit = {}) {
    currentComposer.emit("Box", modifier) { LayoutScopes.content() }
}

/**
 * The alignment is ignored here, unlike Compose's Box.
 */
@Composable
fun Box(modifier: Modifier, contentAlignment: Alignment, content: @Composable BoxScope.() -> Unit) {
    currentComposer.emit("Box", modifier) { LayoutScopes.content() }
}

@Composable
fun Row(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    currentComposer.emit("Row", modifier) { LayoutScopes.content() }
}

@Composable
fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    currentComposer.emit("Column", modifier) { LayoutScopes.content() }
}

@Composable
fun Spacer(modifier: Modifier) {
    currentComposer.emit("Spacer", modifier)
}
