// Stand-in for AndroidX Activity's ComponentActivity: a lifecycle, view-model store and saved-state registry owner.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import registry.RegistryOwner

open class ComponentActivity : android.app.Activity(), LifecycleOwner, ViewModelStoreOwner, RegistryOwner {
    override val lifecycle: Lifecycle = LifecycleRegistry()
    override val viewModelStore = ViewModelStore()
    override val savedStateRegistry = SavedStateRegistry()
}
