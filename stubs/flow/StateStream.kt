// Stand-in for a payments-SDK state stream: publish replaces the current value.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

class StateStream(initial: Any? = null) {
    val values = MutableStateFlow(initial)

    fun publish(value: Any?) {
        values.value = value
    }
}
