// Stand-in for the bank-linking SDK's top bar with a close button.
package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit

object TopBar {
    @Composable
    fun CloseTopBar(onCloseClick: () -> Unit) {
        currentComposer.emit("TopBar") {
            currentComposer.emit("Button", text = "Close", setup = { onClick = onCloseClick })
        }
    }
}
