// Stand-in for AndroidX's viewModelScope under a shrunk name: one supervisor scope per view model.
package androidx.lifecycle

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object m0_2 {
    private val scopes = WeakHashMap<Any, CoroutineScope>()

    @JvmStatic
    fun j(viewModel: Any): CoroutineScope = synchronized(scopes) {
        scopes.getOrPut(viewModel) { CoroutineScope(SupervisorJob() + Dispatchers.Unconfined) }
    }
}
