// Stand-in for Compose snapshot globals: the lock and the registered apply observers.
package snapshot

object SnapshotRegistry {
    @JvmField val lock = Any()
    @JvmField val applyObservers = mutableListOf<Any>()
}
