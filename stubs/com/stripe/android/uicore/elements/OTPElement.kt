// Stand-in for the payments SDK's OTPElement: the field's text, and each complete six-digit code typed into it.
package com.stripe.android.uicore.elements

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

class OTPElement(val identifier: Any?, val controller: Any?) {
    val text = MutableStateFlow("")
    val otpCompleteFlow = text.filter { it.length == 6 && it.all(Char::isDigit) }
}
