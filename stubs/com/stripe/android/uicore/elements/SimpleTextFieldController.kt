// Stand-in for the payments SDK's SimpleTextFieldController: a text field's label and its current text.
package com.stripe.android.uicore.elements

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SimpleTextFieldController(val label: String, text: String = "") {
    var text by mutableStateOf(text)
}
