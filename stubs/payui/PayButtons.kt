// Stand-in for Google Pay's compose PayButton (a Google Pay service front: a plain button node that records what
// it was given and calls back on click).
package payui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import paybutton.ButtonLabel
import paybutton.ButtonTheme

object PayButtons {
    @JvmStatic
    fun payButton(
        onClick: actions.Action, allowedPaymentMethods: String, modifier: Modifier, theme: ButtonTheme, type: ButtonLabel,
        radius: Float, enabled: Boolean, composer: Composer, changed: Int,
    ) {
        composer.emit("PayButton", modifier, type.name, setup = {
            this.enabled = enabled; this.onClick = { onClick() }
            attrs["theme"] = theme; attrs["radius"] = radius; attrs["methods"] = allowedPaymentMethods
        })
    }
}
