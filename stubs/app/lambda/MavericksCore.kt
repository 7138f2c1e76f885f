// Stand-in for Mavericks' view-model internals (com.airbnb.mvrx) under the program's names: the coroutine state
// store with its setState / withState queues, the state checker's entry, the debug immutability check and the
// subscription collector.
package app.lambda

import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import java.lang.reflect.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

typealias ReducerLambda = MultiLambda
typealias StateSnapshot = StateHolderEntry

/** Mavericks' BlockExecutions.No: execute blocks always run. */
@Suppress("EnumEntryName")
enum class ViewModelDefaults { fallback }

class StateStore(initialState: MavericksState, scope: CoroutineScope, context: CoroutineContext) {
    @Volatile
    var state: MavericksState = initialState
        private set
    val flow = MutableStateFlow(initialState)
    private val setStates = Channel<(MavericksState) -> Any?>(Channel.UNLIMITED)
    private val withStates = Channel<(MavericksState) -> Any?>(Channel.UNLIMITED)
    val setStateQueue = Queue(setStates)
    val withStateQueue = Queue(withStates)

    init {
        // Pending reducers always run before a pending withState block (select prefers its first clause, and a
        // reducer queued while the select was registering runs before the block).
        fun reduce(reducer: (MavericksState) -> Any?) {
            val next = reducer(state) as MavericksState
            if (next != state) {
                state = next
                flow.value = next
            }
        }
        scope.launch(context) {
            while (isActive) {
                select {
                    setStates.onReceive { reduce(it) }
                    withStates.onReceive { block ->
                        while (true) reduce(setStates.tryReceive().getOrNull() ?: break)
                        block(state)
                    }
                }
            }
        }
    }

    class Queue(private val channel: Channel<(MavericksState) -> Any?>) {
        fun enqueue(block: (MavericksState) -> Any?) {
            channel.trySend(block)
        }
    }
}

class StateHolderEntry(val state: Any) {
    val originalHash = state.hashCode()
}

/** Debug mode: the state class must be immutable (final fields, no mutable collections). */
@Suppress("UNUSED_PARAMETER")
class DebugCheckLambda(private val viewModel: StateViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateClass = viewModel.store.state.javaClass
        for (field in stateClass.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
            require(Modifier.isFinal(field.modifiers)) { "State property ${field.name} must be a val, not a var." }
            val mutable = listOf(ArrayList::class.java, HashMap::class.java, HashSet::class.java).firstOrNull { it.isAssignableFrom(field.type) }
            require(mutable == null) { "You cannot use ${mutable?.simpleName} for ${field.name}. Use the read only type instead." }
        }
    }
}

@Suppress("UNUSED_PARAMETER")
class FlowCollectLambda(
    private val flow: Flow<*>,
    private val action: suspend (Any?) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collectLatest(action)
    }
}
