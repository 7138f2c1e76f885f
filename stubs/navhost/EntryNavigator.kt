// Stand-in for a navigator that pops entries from its navigation state.
package navhost

import navigation.NavEntry
import navigation.NavigationState

class EntryNavigator(private val state: NavigationState) {
    fun closeEntry(entry: NavEntry, saveState: Boolean) = state.closeEntry(entry, saveState)
}
