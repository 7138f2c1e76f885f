// Stand-in for the bank-linking partner-auth view model: a map state and its logger (shrunk r).
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.core.Logger
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

class PartnerAuthViewModel(scope: CoroutineScope) : BaseViewModel(scope, emptyMap<String, Any?>()) {
    @JvmField val r = Logger("PartnerAuth")
}
