// Stand-in for lifecycle-viewmodel-compose (androidx.lifecycle.viewmodel.compose): viewModel() reads the store
// owner in scope, else the activity, else a store kept by the composition.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

val LocalViewModelStore = staticCompositionLocalOf<ViewModelStore?> { null }

@Composable
inline fun <reified VM : ViewModel> viewModel(factory: ViewModelProvider.Factory): VM {
    val store = LocalViewModelStore.current ?: remember { ViewModelStore() }
    return ViewModelProvider(store, factory)[VM::class.java]
}
