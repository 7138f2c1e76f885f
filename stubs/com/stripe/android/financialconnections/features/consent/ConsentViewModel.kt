// Stand-in for the bank-linking consent view model: its state is a map of named values.
package com.stripe.android.financialconnections.features.consent

import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

class ConsentViewModel(scope: CoroutineScope) : BaseViewModel(scope, emptyMap<String, Any?>())
