// Stand-in for kotlinx.coroutines' StateFlowImpl: updateState(expected, new) sets when expected is null or current.
package flows

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableStateHolder(initial: Any?) {
    private val flow = MutableStateFlow(initial)
    val state: StateFlow<Any?> get() = flow

    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}
