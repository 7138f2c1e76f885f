package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

/** A screen's body: its title over its text. */
class ScreenContent(val title: String, val text: String) {
    fun Content(changed: Int, composer: Composer) {
        composer.emit("Column") {
            composer.emit("Text", text = title)
            composer.emit("Text", text = text)
        }
    }
}

/** A screen's header line. */
class ScreenHeader(val title: String) {
    fun Content(changed: Int, composer: Composer) { composer.emit("Header", text = title) }
}
