// Stand-in for the payments SDK's OTP element (the digits typed) and the OTP screen's skip-button label.
package otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit
import kotlinx.coroutines.flow.MutableStateFlow

class OtpElement(val length: Int = 6) {
    val code = MutableStateFlow("")
}

object OtpContent {
    val skipButtonLabel: @Composable RowScope.() -> Unit = { currentComposer.emit("Text", text = "Skip") }
}
