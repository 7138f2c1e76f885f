// Stand-in for kotlinx-coroutines' MutableSharedFlow under a shrunk name (j = tryEmit).
package payments.bin

import kotlinx.coroutines.flow.MutableSharedFlow

class q1_2 {
    val flow = MutableSharedFlow<Any?>(replay = 1)

    fun j(value: Any?): Boolean = flow.tryEmit(value)
}
