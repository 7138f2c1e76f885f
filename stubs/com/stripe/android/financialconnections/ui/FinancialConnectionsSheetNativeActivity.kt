// Stand-in for the payments SDK's native Financial Connections activity; its view models reach the backend through it
// (by default the backend replacement VerificationServer).
package com.stripe.android.financialconnections.ui

import androidx.activity.ComponentActivity
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationBackend
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationServer

open class FinancialConnectionsSheetNativeActivity : ComponentActivity() {
    var verificationBackend: VerificationBackend = VerificationServer.backend
}
