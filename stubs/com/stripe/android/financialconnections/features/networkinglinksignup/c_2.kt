// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package com.stripe.android.financialconnections.features.networkinglinksignup

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object c_2 {
    @JvmStatic fun c(changed: Int, composer: Composer) { composer.emit("c_2.c") }
}
