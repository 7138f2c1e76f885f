// Stand-in for a shrunk holder of composables without parameters (only the members called): each shows a node.
package com.google.android.gms.common.api.internal

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

object w_2 {
    @JvmStatic fun c(changed: Int, composer: Composer) { composer.emit("w_2.c") }
}
