// Stand-in for the KProperty1 that Mavericks' execute writes an Async into; the states here are maps of named values.
package viewmodel

class StateProperty(@JvmField val name: String) {
    @Suppress("UNCHECKED_CAST")
    fun set(state: Any?, value: Any?): Any? = (state as Map<String, Any?>) + (name to value)
}
