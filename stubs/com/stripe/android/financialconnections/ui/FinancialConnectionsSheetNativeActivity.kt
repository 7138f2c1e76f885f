// Stand-in for the payments SDK's native Financial Connections activity; its view models reach the backend through it
// (no server answers until one is set).
package com.stripe.android.financialconnections.ui

import androidx.activity.ComponentActivity
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationBackend

open class FinancialConnectionsSheetNativeActivity : ComponentActivity() {
    var verificationBackend = VerificationBackend { call, _ -> throw IllegalStateException("No backend answers $call") }
}
