// Stand-in for Mavericks compose's mapping lambda: applies the latest mapper (a remembered-updated state).
package handlers

import androidx.compose.runtime.State

class StateMapper(private val mapper: State<Any?>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) = (mapper.value as (Any?) -> Any?)(state)
}
