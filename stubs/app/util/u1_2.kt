// Stand-in for a shrunk holder of the payments SDK's TextField: a TextField node showing the controller's text.
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import com.stripe.android.uicore.elements.SimpleTextFieldController

object u1_2 {
    @JvmStatic
    fun b(controller: SimpleTextFieldController, enabled: Boolean, imeAction: Int, modifier: Modifier, onTextStateChanged: Function1<*, *>,
          previousFocus: Any?, nextFocus: Any?, focusRequester: Any?, composer: Composer, changed: Int, default: Int) {
        composer.emit("TextField", modifier, controller.text, setup = { this.enabled = enabled; attrs["label"] = controller.label })
    }
}
