// Stand-ins for the payments SDK's phone-number controller (shrunk e = onValueChange, b = show the label as optional)
// and text-field controller (shrunk s = onFocusChange).
package com.stripe.android.uicore.elements

import fields.FieldEvent
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneNumberController(@JvmField val b: Boolean = false) {
    val fieldValue = MutableStateFlow("")

    // The field's current error, set by its validation.
    val error = MutableStateFlow<elements.FieldError?>(null)

    fun e(text: String) {
        fieldValue.value = text.filter { it.isDigit() || it == '+' }
    }
}

class TextFieldController {
    val hasFocus = MutableStateFlow(false)

    fun s(event: FieldEvent) {
        hasFocus.value = event.hasFocus
    }
}
