// Stand-ins for the payments SDK's form elements: field errors, the address and same-as-shipping controllers,
// the text field, the section and card wrappers' nodes, and the screen scaffold.
package elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit
import app.flow.DerivedStateFlow
import com.stripe.android.uicore.elements.SimpleTextFieldController
import kotlinx.coroutines.flow.MutableStateFlow

class FieldError(val errorMessage: Int, val formatArgs: Array<out Any>? = null)

/** The address fields; error is derived from them (a blank line1 gives errorLine1 when one is set). */
class AddressController(val errorLine1: FieldError? = null) {
    val line1 = MutableStateFlow("")
    val error = DerivedStateFlow(line1) { if (line1.value.isBlank()) errorLine1 else null }
}

class SameAsShippingController {
    val checked = MutableStateFlow(false)
}

class SameAsShippingElement(val controller: SameAsShippingController = SameAsShippingController())

object TextFieldUi {
    @Composable
    fun Field(label: Int?, controller: SimpleTextFieldController, imeAction: Int, enabled: Boolean, loading: Boolean, focusRequester: Any?, onTextStateChanged: Any?) {
        currentComposer.emit("TextField", text = controller.label + ": " + controller.text, setup = {
            this.enabled = enabled
            attrs["imeAction"] = imeAction
        })
    }
}

object ScreenScaffold {
    @Composable
    fun show(topBar: @Composable () -> Unit, content: @Composable () -> Unit) {
        currentComposer.emit("Scaffold") {
            topBar()
            content()
        }
    }
}
