// Stand-in for AndroidX SavedStateHandle: keyed values kept across process death; put is its shrunk set(value, key).
package androidx.lifecycle

class SavedStateHandle {
    private val values = HashMap<String, Any?>()

    fun put(value: Any?, key: String) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    operator fun contains(key: String): Boolean = key in values
}
