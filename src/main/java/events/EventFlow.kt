package events

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** A source of callback events: listeners get each event until they are removed. */
interface EventSource {
    fun addListener(listener: (Any?) -> Unit)

    fun removeListener(listener: (Any?) -> Unit)
}

/**
 * The producer of a callback flow over [source]: it listens first, then runs [block] on the source (which may set
 * events off), and sends each event through [transform] until the flow is closed.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class EventFlowBlock(
    private val source: EventSource,
    private val transform: (Any?) -> Any?,
    private val block: Function2<*, *, *>,
    completion: Continuation<*>?
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener: (Any?) -> Unit = { scope.trySend(transform(it)) }
        source.addListener(listener)
        try {
            (block as suspend (EventSource) -> Any?)(source)
            scope.awaitClose()
        } finally {
            source.removeListener(listener)
        }
    }
}
