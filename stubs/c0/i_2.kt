// Shrunk holder of Compose UI's Modifier.alpha (l); c is the payments SDK's CVC recollection screen.
package c0

import androidx.compose.ui.node.emit
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object i_2 {
    @JvmStatic
    fun l(modifier: Modifier, alpha: Float) = modifier.then(Modifier.Element("alpha", alpha))

    /** The CVC recollection screen: the card and a CVC field whose action goes to [onAction]. */
    @JvmStatic
    fun c(lastFour: String, brand: String, onAction: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.emit("CvcRecollection", text = "$brand •••• $lastFour") {
            composer.emit("Button", text = "Confirm", setup = { onClick = { onAction("confirm") } })
        }
    }
}
