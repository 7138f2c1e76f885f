// Stand-in for the manual bank-entry view model: its state holds the typed routing and account numbers.
package com.stripe.android.financialconnections.features.manualentry

import kotlinx.coroutines.CoroutineScope
import manualentry.ManualEntryState
import viewmodel.BaseViewModel

class ManualEntryViewModel(scope: CoroutineScope) : BaseViewModel(scope, ManualEntryState())
