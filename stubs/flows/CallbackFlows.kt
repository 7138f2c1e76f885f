// Stand-in for kotlinx.coroutines' CallbackFlowBuilder (callbackFlow with its capacity and BufferOverflow ordinal).
package flows

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class CallbackFlowBuilder(
    block: suspend (ProducerScope<Any?>) -> Unit,
    context: CoroutineContext,
    capacity: Int,
    overflow: Int
) : Flow<Any?> {
    /**
     * Unlike the library's builder, this one takes BufferOverflow's ordinal, and an out-of-range
     * ordinal throws.
     */
    private val flow = callbackFlow<Any?> { block(this) }.buffer(capacity, BufferOverflow.values()[overflow]).flowOn(context)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
