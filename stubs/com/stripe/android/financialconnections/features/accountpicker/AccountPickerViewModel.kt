// Stand-in for the bank-linking account picker's view model: its state is the set of selected account ids.
package com.stripe.android.financialconnections.features.accountpicker

import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

class AccountPickerViewModel(scope: CoroutineScope, @JvmField val multiSelect: Boolean) : BaseViewModel(scope, emptySet<String>())
