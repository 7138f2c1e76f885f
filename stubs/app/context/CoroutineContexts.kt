// Stand-in: the shrunk code's names for EmptyCoroutineContext (LifecycleKeys.EMPTY) and a CoroutineContext.
package app.context

object LifecycleKeys {
    @JvmField
    val EMPTY: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}

typealias ResultChannel = kotlin.coroutines.CoroutineContext
