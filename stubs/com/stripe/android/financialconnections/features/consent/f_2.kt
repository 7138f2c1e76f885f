// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package com.stripe.android.financialconnections.features.consent

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object f_2 {
    @JvmStatic fun b(changed: Int, composer: Composer) { composer.emit("f_2.b") }
    @JvmStatic fun c(changed: Int, composer: Composer) { composer.emit("f_2.c") }
}
