// Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap: which scope read which value, and the
// scopes a change invalidated (handed to onChanged). snapshots.ObservedScopeMap is its other name.
package snapshot

import containers.ObjectIntMap

class ObservedScopes(val onChanged: (Any?) -> Unit) {
    var currentScope: Any? = null
    var currentToken = 0
    var currentScopeReads: ObjectIntMap? = null
    val scopeToValues = HashMap<Any, ObjectIntMap>()
    private val valueToScopes = HashMap<Any?, LinkedHashSet<Any>>()
    val invalidated = ScopeSet()

    fun recordRead(value: Any?, token: Int, scope: Any, reads: ObjectIntMap) {
        reads[value] = token
        valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
    }

    // True if a changed value had been read by some scope.
    fun recordInvalidation(changes: Set<Any?>): Boolean {
        var found = false
        for (value in changes) {
            for (scope in valueToScopes[value].orEmpty()) {
                invalidated.add(scope)
                found = true
            }
        }
        return found
    }

    // An insertion-ordered set whose storage is open to callers, like androidx.collection's ScatterSet.
    class ScopeSet {
        var values: Array<Any?> = arrayOfNulls(8)
        var size = 0

        fun add(value: Any?) {
            for (i in 0 until size) if (values[i] == value) return
            if (size == values.size) values = values.copyOf(size * 2)
            values[size++] = value
        }

        fun clear() {
            values.fill(null, 0, size)
            size = 0
        }
    }
}
