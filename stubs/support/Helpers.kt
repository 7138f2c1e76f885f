// Stand-in for a shrunk holder; here BouncyCastle's Pack.bigEndianToInt and the payments SDK's confirmation dialog.
package support

import androidx.compose.ui.node.emit
import org.bouncycastle.util.Pack

/**
 * Forwards bigEndianToInt to Pack; the dialog emits one Text and two Button nodes.
 */
object Helpers {
    @androidx.compose.runtime.Composable
    fun ConfirmationDialog(title: String, message: String, confirm: String, dismiss: String, destructive: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        androidx.compose.runtime.currentComposer.emit("Dialog", text = title) {
            androidx.compose.runtime.currentComposer.emit("Text", text = message)
            androidx.compose.runtime.currentComposer.emit("Button", text = confirm, setup = { this.onClick = onConfirm; attrs["destructive"] = destructive })
            androidx.compose.runtime.currentComposer.emit("Button", text = dismiss, setup = { this.onClick = onDismiss })
        }
    }

    fun bigEndianToInt(bytes: ByteArray, offset: Int): Int = Pack.bigEndianToInt(bytes, offset)
}
