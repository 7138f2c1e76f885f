/*
 * Base view model that takes its coroutine scope and state store from a config, then passes state
 * reads and writes through the store's queues. awaitState suspends until the store runs a queued
 * callback, setState enqueues a reducer on the set-state queue, and launchCollect starts flow
 * collection in the scope plus the subscription context. In debug mode the constructor also builds
 * a checker object and launches a check coroutine on Dispatchers.Default.
 */
package app.lambda

import com.airbnb.mvrx.MavericksState
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import scopes.ContextBoundScope
import viewmodel.ViewModelConfig
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public abstract class StateViewModel
{
    @JvmField
    public val config: ViewModelConfig
    @JvmField
    public val scope: ContextBoundScope
    @JvmField
    public val store: StateStore
    @JvmField
    public val debugChecker: com.google.firebase.messaging.w_2?
    // MultiLambda's name for the debug checker.
    public val stateHolder: com.google.firebase.messaging.w_2? get() = debugChecker

    public constructor(config: ViewModelConfig)
    {
        this.config = config
        scope = config.coroutineScope as ContextBoundScope
        store = config.stateStore as StateStore
        lazy(DispatchLambda(this, 0))
        val checker: com.google.firebase.messaging.w_2?
        if (config.debugMode)
        {
            val initialState = (config.stateStore as StateStore).state
            checker = com.google.firebase.messaging.w_2(24, false)
            checker.b = StateSnapshot(initialState)
        } else
        {
            checker = null
        }
        debugChecker = checker
        if (config.debugMode)
        {
            CoroutineBuilders.launch(scope, Dispatchers.Default, 0, DebugCheckLambda(this, null), 2)
        }
    }

    public constructor(state: MavericksState, scope: ContextBoundScope) : this(
        ViewModelConfig(false, StateStore(state, scope, EmptyCoroutineContext), scope, EmptyCoroutineContext, ViewModelDefaults.fallback)
    )

    public suspend fun awaitState(): Any?
    {
        val deferred = CompletableDeferred<Any?>()
        // The queued callback completes the deferred with the value it receives, so the caller
        // resumes only after the store runs it.
        store.withStateQueue.enqueue(deferred::complete)
        return deferred.await()
    }

    public fun launchCollect(
        flow: Flow<*>,
        action: suspend (Any?) -> Unit
    ): Job
    {
        // The cast fails if subscriptionContext is not a CoroutineContext; when added, its
        // elements override matching ones in the scope's context.
        val subscriptionContext = config.subscriptionContext as CoroutineContext
        return CoroutineBuilders.launch(
            ContextBoundScope(scope.coroutineContext().plus(subscriptionContext)),
            null,
            4,
            FlowCollectLambda(flow, action, null),
            1
        )
    }

    public fun setState(reducer: (MavericksState) -> MavericksState)
    {
        if (config.debugMode)
        {
            // Debug mode enqueues the reducer wrapped in ReducerLambda together with this view
            // model, instead of the bare reducer.
            val checkedReducer = ReducerLambda(2, reducer, this)
            store.setStateQueue.enqueue(checkedReducer)
        } else
        {
            store.setStateQueue.enqueue(reducer)
        }
    }

    final override fun toString(): String
    {
        return javaClass.simpleName + " " + store.state
    }
}
