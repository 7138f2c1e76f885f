// Stand-in for Compose material's Text: a leaf node holding the text.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

@Composable
fun Text(text: String, modifier: Modifier = Modifier) {
    currentComposer.emit("Text", modifier, text)
}
