// Stand-in for Mavericks' MavericksViewModel (com.airbnb.mvrx): a state flow that reducers replace.
package com.airbnb.mvrx

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

abstract class MavericksViewModel<S>(initialState: S) {
    private val state = MutableStateFlow(initialState)
    val stateFlow: StateFlow<S> get() = state

    protected fun setState(reducer: S.() -> S) = state.update(reducer)
}
