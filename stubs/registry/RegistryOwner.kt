// Stand-in for AndroidX SavedState's SavedStateRegistryOwner under the program's name.
package registry

import androidx.savedstate.SavedStateRegistry

interface RegistryOwner {
    val savedStateRegistry: SavedStateRegistry
}
