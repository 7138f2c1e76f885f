// Stand-in for AndroidX SavedStateHandle: keyed values kept across process death; put is its shrunk set(value, key),
// d the same again; b is get.
package androidx.lifecycle

class SavedStateHandle {
    private val values = HashMap<String, Any?>()

    fun put(value: Any?, key: String) {
        values[key] = value
    }

    fun d(value: Any?, key: String) = put(value, key)

    operator fun get(key: String): Any? = values[key]

    fun b(key: String): Any? = get(key)

    operator fun contains(key: String): Boolean = key in values
}
