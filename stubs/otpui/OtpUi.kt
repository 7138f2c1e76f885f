// Stand-in for the payments SDK's OTP entry section: the entry (enabled, focus requester) and the error text.
package otpui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emit
import otp.OtpElement

object OtpUi {
    @Composable
    fun VerificationSection(focusRequester: FocusRequester, otpElement: OtpElement, enabled: Boolean, error: Throwable?) {
        val code = otpElement.text.collectAsState().value
        currentComposer.emit("OtpField", text = code, setup = {
            this.enabled = enabled
            onValueChange = { otpElement.text.value = it }
            testTag = "otp"
            attrs["focused"] = focusRequester.hasFocus
        })
        if (error != null) currentComposer.emit("Error", text = error.message ?: error.toString())
    }
}
