// Stand-in for Mavericks' MavericksViewModel (its state store's flow, reached as controller.values.stateFlow),
// withState (StateMapping.mapState) and the identity mapper.
package state

import kotlinx.coroutines.flow.MutableStateFlow

open class StateHolder(initialState: Any?) {
    val controller = Controller(initialState)

    fun setState(reducer: (Any?) -> Any?) {
        controller.values.stateFlow.value = reducer(controller.values.stateFlow.value)
    }

    class Controller(initialState: Any?) {
        val values = Store(initialState)
    }

    class Store(initialState: Any?) {
        val stateFlow = MutableStateFlow(initialState)
    }
}

object StateMapping {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mapState(holder: StateHolder, mapper: Function1<*, *>): Any? =
        (mapper as (Any?) -> Any?)(holder.controller.values.stateFlow.value)
}
