// Stand-in for a lazily loaded cache slot: its key and the loader that fills it.
package cache

class CacheEntry(val key: Any?, val loader: Loader) {
    fun interface Loader {
        fun load(key: Any?): Any?
    }
}
