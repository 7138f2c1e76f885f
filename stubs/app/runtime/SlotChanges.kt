// Stand-in for Compose runtime internals (shrunk names): a remembered slot value, a restart scope, and the
// change list that removing a group records into.
package app.runtime

typealias RestartScope = androidx.compose.runtime.RecomposeScopeImpl

class RememberedValue(val value: Any?)

data class ApplyOp(val value: Any, val slot: Int, val kind: Int)

class ChangeList {
    val ops = ArrayList<Any>()
    fun recordIndex(index: Int) { ops.add(index) }
}
