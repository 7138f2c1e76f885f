// Stand-in for AndroidX Lifecycle's viewModelScope (shrunk j): the view model's own scope.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

object m0_2 {
    @JvmStatic
    fun j(viewModel: BaseViewModel): CoroutineScope = viewModel.b
}
