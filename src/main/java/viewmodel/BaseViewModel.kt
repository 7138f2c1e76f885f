package viewmodel

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The program's view-model base: a state that reducers replace, and actions (anything that is not
 * a reducer) queued for the screen. [b] is the scope its jobs run in.
 */
abstract class BaseViewModel(@JvmField val b: CoroutineScope, initialState: Any?) {
    val state = MutableStateFlow(initialState)
    val actions = Channel<Any?>(Channel.UNLIMITED)

    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: Any?) {
        if (action is Function1<*, *>) state.update { (action as (Any?) -> Any?)(it) } else actions.trySend(action)
    }

    // Mavericks' names for the same: a reducer replaces the state, an action reads it.
    fun setState(reducer: (Any?) -> Any?) = state.update(reducer)

    fun withState(action: (Any?) -> Any?) {
        action(state.value)
    }

    companion object {
        // Mavericks' execute: the property holds Loading while the block runs, then Success or Fail.
        @JvmStatic
        fun execute(viewModel: BaseViewModel, block: suspend () -> Any?, property: StateProperty): Job =
            viewModel.b.launch {
                viewModel.setState { property.set(it, Loading<Any?>()) }
                val result = try {
                    Success(block())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Fail<Any?>(e)
                }
                viewModel.setState { property.set(it, result) }
            }

        // A failed block is handed to the screen as a Fail action instead of failing the scope.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun launchSafely(viewModel: BaseViewModel, block: Any, context: CoroutineContext): Job =
            viewModel.b.launch(context) {
                try {
                    (block as suspend CoroutineScope.() -> Unit)(this)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    viewModel.dispatch(Fail<Any?>(e))
                }
            }
    }
}
