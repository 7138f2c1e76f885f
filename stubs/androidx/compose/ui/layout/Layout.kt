// Stand-in for Compose UI's Layout and ContentScale (androidx.compose.ui.layout): a Layout adds a node and
// nests its content under it.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

interface MeasurePolicy

enum class ContentScale { Fit, Crop }

@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    currentComposer.emit("Layout", modifier) { content() }
}
