/*
 * Checks StateViewModel through a thin CounterViewModel subclass. Reducers queued with setState
 * are drained before awaitState answers, and launchCollect runs a flow on the view model's scope.
 * In debug mode the view model reports impure reducers and var state properties. Those reports
 * arrive asynchronously through the scope's exception handler into the errors list, not as
 * exceptions thrown at the caller.
 */
package app.lambda

import com.airbnb.mvrx.MavericksState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import scopes.ContextBoundScope
import viewmodel.ViewModelConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Immutable state: reducers return copies, so assertions compare counts by data-class equality.
 */
data class Counter(val count: Int = 0) : MavericksState

/**
 * Its var property is what the debug check must reject when a debug view model is built with this
 * state.
 */
class MutableCounter : MavericksState {
    var count = 0
}

class CounterViewModel(config: ViewModelConfig) : StateViewModel(config) {
    /**
     * Builds a non-debug config (first argument false) around a fresh StateStore on the same
     * scope, with the fallback defaults.
     */
    constructor(state: MavericksState, scope: ContextBoundScope) : this(
        ViewModelConfig(false, StateStore(state, scope, EmptyCoroutineContext), scope, EmptyCoroutineContext, ViewModelDefaults.fallback)
    )
}

class StateViewModelTest {
    private val errors = CopyOnWriteArrayList<Throwable>()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and the handler records
     * each failure so tests can assert on it later.
     */
    private val scope = ContextBoundScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, e -> errors.add(e) })

    /**
     * Same wiring as the secondary constructor, but with the debug flag set to true.
     */
    private fun debugViewModel(state: MavericksState) =
        CounterViewModel(ViewModelConfig(true, StateStore(state, scope, EmptyCoroutineContext), scope, EmptyCoroutineContext, ViewModelDefaults.fallback))

    @Test
    fun queuedReducersRunBeforeAwaitedStateAndFlowsAreCollected() = runBlocking {
        val vm = CounterViewModel(Counter(), scope)
        // Counting 0 to 3 only works if each reducer receives the state the previous one produced.
        repeat(3) { vm.setState { (it as Counter).copy(count = it.count + 1) } }
        assertEquals(Counter(3), vm.awaitState())
        assertEquals("CounterViewModel Counter(count=3)", vm.toString())
        val seen = CopyOnWriteArrayList<Any?>()
        vm.launchCollect(flowOf(1, 2)) { seen.add(it) }.join()
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun debugModeChecksStateClassesAndReducerPurity() = runBlocking {
        val vm = debugViewModel(Counter())
        vm.setState { (it as Counter).copy(count = 5) }
        assertEquals(Counter(5), vm.awaitState())
        assertTrue(errors.isEmpty())
        var calls = 0
        // The reducer gives a different result on each call (Counter(1), then Counter(2)), so
        // running it twice in debug mode exposes the difference that the expected message names.
        vm.setState { Counter(++calls) }
        debugViewModel(MutableCounter())
        // Polls for up to five seconds because both errors reach the list through the scope's
        // handler, not from setState or the constructor; their order of arrival is not fixed,
        // hence the sort below.
        withTimeout(5000) { while (errors.size < 2) kotlinx.coroutines.delay(10) }
        val messages = errors.map { it.message!! }.sorted()
        assertTrue(messages[0], messages[0].startsWith("Impure reducer set on CounterViewModel! count changed from 1 to 2."))
        assertEquals("State property count must be a val, not a var.", messages[1])
    }
}
