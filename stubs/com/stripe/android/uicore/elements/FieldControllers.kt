// Stand-ins for the payments SDK's phone-number controller (shrunk e = onValueChange) and text-field controller
// (shrunk s = onFocusChange),
// the phone controller's error (shrunk s) and a simple text-field controller.
package com.stripe.android.uicore.elements

import fields.FieldEvent
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneNumberController {
    val fieldValue = MutableStateFlow("")

    // Shrunk error: the field's current error, set by its validation.
    val s = MutableStateFlow<elements.FieldError?>(null)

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

class SimpleTextFieldController(val label: String) {
    val text = MutableStateFlow("")

    fun onValueChange(value: String) {
        text.value = value
    }
}
