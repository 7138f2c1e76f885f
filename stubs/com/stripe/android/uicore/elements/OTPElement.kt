// Stand-in for the payments SDK's OTPElement (also otp.OtpElement): the field's text, and each complete code typed into it
// (a and b.a are the shrunk identifier and OTP length).
package com.stripe.android.uicore.elements

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter

class OTPElement(val identifier: Any?, val controller: Any?) {
    constructor() : this(null, null)

    val text = MutableStateFlow("")
    val otpCompleteFlow = text.filter { it.length == b.a && it.all(Char::isDigit) }
    val a: Any? get() = identifier

    @JvmField
    val b = OtpSpec(6)

    class OtpSpec(@JvmField val a: Int)
}
