// Stand-in for Compose's SnapshotStateObserver: its scope maps (the vector is also the lock, named lock too),
// the map being recorded into, and the changes applied but not yet sorted into the maps.
package observer

import collection.GrowableVector
import snapshot.ObservedScopes
import java.util.concurrent.ConcurrentLinkedQueue

class StateObserver {
    val scopeMaps = GrowableVector()
    val lock: GrowableVector get() = scopeMaps
    var currentMap: ObservedScopes? = null
    var sendingNotifications = false
    val pendingChanges = ConcurrentLinkedQueue<Set<Any?>>()

    companion object {
        // Sorts the pending change sets into the scope maps; true if some scope was invalidated.
        @JvmStatic
        fun drainChanges(observer: StateObserver): Boolean {
            var invalidated = false
            while (true) {
                val changes = observer.pendingChanges.poll() ?: return invalidated
                synchronized(observer.scopeMaps) {
                    for (i in 0 until observer.scopeMaps.size) {
                        if ((observer.scopeMaps.content[i] as ObservedScopes).recordInvalidation(changes)) invalidated = true
                    }
                }
            }
        }
    }
}
