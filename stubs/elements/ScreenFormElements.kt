// Stand-in for the payments SDK's form elements and their composables (SectionFieldElementUI, RowElementUI,
// TextField): each field is a TextField node holding the controller's text.
package elements

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.util.FieldIdentifier
import com.stripe.android.uicore.elements.SimpleTextFieldController

interface FormElement

class SingleFieldElement(val identifier: FieldIdentifier, val controller: SimpleTextFieldController) : FormElement

class RowElement(val fields: List<FormElement>, val footer: String?) : FormElement

class CustomElement(val label: String) : FormElement

object FormElements {
    /** imeAction 7 is Done (the last field), 6 is Next, as in Compose's ImeAction. */
    @JvmStatic
    fun textField(
        controller: SimpleTextFieldController, enabled: Boolean, imeAction: Int, modifier: Modifier?,
        onTextStateChanged: Function1<*, *>?, nextFocus: Int, previousFocus: Int, focusRequester: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Only 7 shows as Done. Any other code, including Compose's Go, Search or Send, shows as
        // Next. The change callback and focus arguments are ignored, unlike the SDK's text field,
        // which uses them.
        composer.emit("TextField", modifier ?: Modifier, controller.text, setup = {
            this.enabled = enabled
            attrs["label"] = controller.label
            attrs["ime"] = if (imeAction == 7) "Done" else "Next"
        })
    }

    @JvmStatic
    fun fieldElement(element: SingleFieldElement, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        textField(element.controller, enabled, 6, modifier, null, 0, 0, null, composer, 0, 0)

    @JvmStatic
    fun rowFooter(footer: String?, enabled: Boolean, composer: Composer, changed: Int) {
        if (footer != null) composer.emit("Text", text = footer, setup = { this.enabled = enabled })
    }

    @JvmStatic
    fun customElement(element: CustomElement, enabled: Boolean, onChange: Function1<Any?, Any?>?, composer: Composer, changed: Int) {
        composer.emit("Custom", text = element.label, setup = { this.enabled = enabled })
    }
}
