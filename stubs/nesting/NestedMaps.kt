// Stand-in for the payments SDK's map helper: puts a value at a key path, creating nested maps.
package nesting

object NestedMaps {
    @Suppress("UNCHECKED_CAST")
    fun put(map: MutableMap<String, Any?>, path: List<String>, value: Any?) {
        if (path.isEmpty()) return
        var target = map
        for (key in path.dropLast(1)) {
            target = (target[key] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { target[key] = it }
        }
        target[path.last()] = value
    }
}
