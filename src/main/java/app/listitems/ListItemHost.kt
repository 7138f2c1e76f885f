package app.listitems

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.listitem.ListItemData

/** List rows, in decompiled form: a clickable row of title and subtitle. */
object ListItemHost {
    @JvmStatic
    fun ListItemRow(data: ListItemData, composer: Composer, changed: Int) {
        composer.emit("Row", Modifier.clickable(onClick = data.onClick)) {
            composer.emit("Text", text = data.title)
            composer.emit("Text", text = data.subtitle)
        }
    }
}
