// Stand-in for the networking login warm-up view model (map state, logger j) and its skip-login call.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

import com.stripe.android.core.Logger
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel
import kotlin.coroutines.Continuation

class NetworkingLinkLoginWarmupViewModel(scope: CoroutineScope) : BaseViewModel(scope, emptyMap<String, Any?>()) {
    @JvmField val j = Logger("NetworkingLinkLoginWarmup")
}

// Skipping the login leaves the warm-up pane for the institution picker.
class SkipLoginTask(private val viewModel: NetworkingLinkLoginWarmupViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = "institution_picker"
}
