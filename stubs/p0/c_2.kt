// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node;
// m is the OTP field (codeinput.CodeInputs).
package p0

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emit
import calls.call
import com.stripe.android.uicore.elements.OTPElement

object c_2 {
    @JvmStatic fun e(changed: Int, composer: Composer) { composer.emit("c_2.e") }
    @JvmStatic fun p(changed: Int, composer: Composer) { composer.emit("c_2.p") }
    @JvmStatic fun b(changed: Int, composer: Composer) { composer.emit("c_2.b") }

    @JvmStatic
    fun c(flag: Boolean, element: Any?, hiddenIds: Set<*>, lastTextFieldId: Any?, composer: Composer, changed: Int) {
        composer.emit("c_2.c", text = element?.toString(), setup = { enabled = flag; attrs["hidden"] = hiddenIds })
    }

    @JvmStatic
    fun m(focusRequester: FocusRequester, element: OTPElement, enabled: Boolean, error: Throwable?, composer: Composer, changed: Int) =
        codeinput.CodeInputs.codeInput(focusRequester, element, enabled, error, composer, changed)

    @JvmStatic
    fun k(items: List<*>, selected: Set<*>, action: A8.c_2, composer: Composer, changed: Int) = composer.call("c_2.k", items, selected, action, changed = changed)
}
