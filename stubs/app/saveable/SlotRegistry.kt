// Stand-in for Compose's SaveableStateHolder: the registries by key, the states saved for keys not composed now,
// and one key's entry (its save gives the state kept when the key leaves).
package app.saveable

class SlotRegistry {
    val registries = LinkedHashMap<Any?, SlotEntry>()
    val savedStates = LinkedHashMap<Any?, Any?>()
}

class SlotEntry(private val values: MutableMap<String, Any?> = LinkedHashMap()) {
    fun save(): Map<String, Any?> = LinkedHashMap(values)
}
