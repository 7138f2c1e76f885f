// Stand-in for Compose dispose handles: kind 0 takes a composed item off its tracking list; kind 1 unregisters a
// saveable key and keeps its saved state. ReusableWrapper is the content node the item was composed for.
package app.disposables

import androidx.compose.runtime.DisposableEffectResult
import app.saveable.SlotEntry
import app.saveable.SlotRegistry
import app.snapshots.TrackingList

class ReusableWrapper

class ComposedDisposable(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (c as TrackingList).remove(b)
            1 -> {
                val registry = b as SlotRegistry
                registry.registries.remove(c)
                registry.savedStates[c] = (a as SlotEntry).save()
            }
        }
    }
}
