// Stand-in for payments-SDK form elements: fields with an identifier that take raw values, text fields and their
// address config (trailing icon stream), checkbox and required specs, error items and trailing icons.
package elements

import flow.StateStream

interface IdentifiedElement {
    fun identifier(): Any?
}

interface FormField : IdentifiedElement {
    fun applyValues(values: Map<*, *>)
}

class TextFieldElement(private val id: Any?, val controller: Controller) : FormField {
    override fun identifier() = id

    override fun applyValues(values: Map<*, *>) {
        if (values.containsKey(id)) controller.text = values[id] as String?
    }

    class Controller(@JvmField val a: Any?) {
        var text: String? = null
    }
}

class AddressTextFieldConfig(val trailingIcon: StateStream = StateStream())

data class TrailingIcon(val iconRes: Int, val contentDescription: Int, val isTintable: Boolean, val onClick: Function0<*>)

class CheckboxElement(val identifier: Any?)

data class FormItem(val messageRes: Int, val args: Any?)

class RequiredFieldSpec(val required: Boolean)
