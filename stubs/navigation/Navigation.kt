// Stand-in for AndroidX Navigation's NavigatorState (back stack) and NavBackStackEntry.
package navigation

import kotlinx.coroutines.flow.MutableStateFlow

data class NavEntry(val id: String)

open class NavigationState {
    val backStack = MutableStateFlow<List<NavEntry>>(emptyList())

    fun addEntry(entry: NavEntry) {
        backStack.value = backStack.value + entry
    }

    fun closeEntry(entry: NavEntry, saveState: Boolean) {
        backStack.value = backStack.value.takeWhile { it != entry }
    }
}
