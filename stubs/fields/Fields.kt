// Stand-ins for form field pieces: a focus event, the checkbox state, the OTP code buffer and Compose's KeyEventType equality.
package fields

import flows.MutableStateHolder

data class FieldEvent(val hasFocus: Boolean)

class CheckboxState(checked: Boolean) {
    @JvmField var interacted = false
    @JvmField val checkedFlow = MutableStateHolder(checked)
}

class CodeBuffer(@JvmField val length: Int, private val onSubmit: (String) -> Unit) {
    @JvmField var buffer = ""

    fun submit(attempt: Int, code: String) = onSubmit(code)
}

object TypeCodes {
    @JvmStatic
    fun isEqual(a: Int, b: Int): Boolean = a == b
}
