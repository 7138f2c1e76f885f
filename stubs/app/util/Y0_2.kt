// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node;
// m is the primary button's label.
package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import calls.call

object Y0_2 {
    @JvmStatic fun k(changed: Int, composer: Composer) { composer.emit("Y0_2.k") }
    @JvmStatic fun l(changed: Int, composer: Composer) { composer.emit("Y0_2.l") }
    @JvmStatic
    fun m(label: String, icon: Int, composer: Composer, changed: Int) {
        composer.emit("Text", text = label, setup = { attrs["icon"] = icon })
    }

    @JvmStatic
    fun j(state: com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState, model: h7.d_2,
          action: V6.f_2, composer: Composer, changed: Int) = composer.call("Y0_2.j", state, model, action, changed = changed)

    @JvmStatic
    fun n(state: t2.b_2, scroll: y.D0_2, model: h7.e_2, composer: Composer, changed: Int) = composer.call("Y0_2.n", state, scroll, model, changed = changed)
}
