// Stand-in for AndroidX Navigation: NavigatorState (NavigationState: back stack) and NavBackStackEntry (NavEntry);
// destinations with default arguments, back-stack entries, a navigator (navigate takes the destination only) with
// its state and controller, saved entry states and deep-link patterns.
package navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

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

open class Destination(val id: Int, val defaults: Bundle = Bundle()) {
    fun addInDefaults(args: Bundle?): Bundle = Bundle(defaults).apply { if (args != null) putAll(args) }
}

open class BackStackEntry(val context: Context?, val destination: Destination?, private val args: Bundle?) {
    fun arguments(): Bundle? = args
}

class NavigateOptions(val singleTop: Boolean = false)

class NavController(val context: Context, private val lifecycle: Lifecycle) {
    var navigatorStateBundle: Bundle? = null
    var backStackParcels: Array<Parcelable>? = null
    val backStackStates = LinkedHashMap<String, ArrayDeque<SavedEntryState>>()
    val backStackIds = LinkedHashMap<Int, String?>()
    var deepLinkHandled = false
    val stateStore = androidx.lifecycle.ViewModelStore()

    val backStack = ArrayList<BackStackEntry>()

    fun lifecycle(): Lifecycle = lifecycle

    /** previousBackStackEntry: the entry below the current one. */
    fun previousEntry(): BackStackEntry? = backStack.getOrNull(backStack.size - 2)
}

class NavigatorState(val controller: NavController)

// Navigates to the destination it is given unless that is not one of its own.
open class Navigator(private val state: NavigatorState, private val destinations: Set<Int>) {
    fun state(): NavigatorState = state

    open fun navigate(destination: Destination): Destination? = destination.takeIf { it.id in destinations }
}

@Parcelize
data class SavedEntryState(val id: String, val destinationId: Int) : Parcelable

class QueryParam(val argNames: List<String>)

class DeepLinkPattern(val pathArgs: List<String>, val queryArgs: Lazy<Map<String, QueryParam>>, val fragmentArgs: Lazy<List<String>>)
