// Stand-in for the payments SDK's bank-linking sheet activity; j (shrunk) composes its sheet.
package com.stripe.android.financialconnections

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

class FinancialConnectionsSheetActivity : androidx.activity.ComponentActivity() {
    companion object {
        @JvmStatic
        fun j(activity: FinancialConnectionsSheetActivity, composer: Composer, changed: Int) {
            composer.emit("FinancialConnectionsSheet")
        }
    }
}
