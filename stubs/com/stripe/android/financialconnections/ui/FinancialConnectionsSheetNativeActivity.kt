// Stand-in for the payments SDK's native Financial Connections activity.
package com.stripe.android.financialconnections.ui

import androidx.activity.ComponentActivity

open class FinancialConnectionsSheetNativeActivity : ComponentActivity()
