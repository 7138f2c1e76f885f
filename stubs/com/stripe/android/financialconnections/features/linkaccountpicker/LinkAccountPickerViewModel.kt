// Stand-in for the Link account picker's view model: its state is the selected account id.
package com.stripe.android.financialconnections.features.linkaccountpicker

import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

class LinkAccountPickerViewModel(scope: CoroutineScope) : BaseViewModel(scope, null)
