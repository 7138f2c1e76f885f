// Stand-in for the payments SDK's OTP field: the code typed so far, enabled, focused by its requester, the error.
package codeinput

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emit
import com.stripe.android.uicore.elements.OTPElement

object CodeInputs {
    @JvmStatic
    fun codeInput(focusRequester: FocusRequester, element: OTPElement, enabled: Boolean, error: Throwable?, composer: Composer, changed: Int) {
        val code = element.text.collectAsState().value
        composer.emit("OTPInput", text = code, setup = {
            this.enabled = enabled
            onValueChange = { element.text.value = it }
            attrs["focused"] = focusRequester.hasFocus
            if (error != null) attrs["error"] = error.message
        })
    }
}
