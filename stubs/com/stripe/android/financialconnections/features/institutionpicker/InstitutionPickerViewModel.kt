// Stand-in for the institution picker's view model: the institutions to search, a map state, the search job slot n,
// and d(event), which queues a picker event as an action.
package com.stripe.android.financialconnections.features.institutionpicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import viewmodel.BaseViewModel

class InstitutionPickerViewModel(scope: CoroutineScope, @JvmField val institutions: List<String>) :
    BaseViewModel(scope, emptyMap<String, Any?>()) {
    @JvmField val n = JobSlot()

    fun d(event: Any?) = dispatch(event)

    // A new search job cancels the one before it.
    class JobSlot {
        var job: Job? = null
            private set

        fun D(next: Job) {
            job?.cancel()
            job = next
        }
    }
}
