/*
 * Draws a header row from a HeaderSource: the title text, then a close icon that runs the source's
 * onClose when clicked.
 */
package app.header

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.widgets.HeaderSource

/** Headers, in decompiled form: the title and a close icon. */
object HeaderHost {
    @JvmStatic
    fun Header(source: HeaderSource, composer: Composer, changed: Int) {
        composer.emit("Row") {
            composer.emit("Text", text = source.title)
            // Only the icon is clickable; the title has no action.
            composer.emit("Icon", Modifier.clickable(onClick = source.onClose), "close")
        }
    }
}
