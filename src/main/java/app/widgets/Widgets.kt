package app.widgets

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.holder.ItemHolder

/** A header's title and the action its close icon runs. */
class HeaderSource(val title: String, val onClose: () -> Unit)

/** Spacer of a height in dp; null leaves the default, 8 dp. */
object Spacers {
    @JvmStatic
    fun Spacer(height: Int?, composer: Composer, changed: Int) {
        composer.emit("Spacer", c_2.m(Modifier, height ?: 8))
    }
}

/** The form screen of an item: a text field per field name. */
object FormScreens {
    @JvmStatic
    fun FormScreen(holder: ItemHolder, composer: Composer, changed: Int) {
        composer.emit("Column", setup = { attrs["item"] = holder.title }) {
            for (field in holder.fields) composer.emit("TextField", text = field)
        }
    }
}
