// Stand-in for the OTP screen's skip-button label; OtpElement is the payments SDK's OTPElement.
package otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit

typealias OtpElement = com.stripe.android.uicore.elements.OTPElement

object OtpContent {
    val skipButtonLabel: @Composable RowScope.() -> Unit = { currentComposer.emit("Text", text = "Skip") }
}
