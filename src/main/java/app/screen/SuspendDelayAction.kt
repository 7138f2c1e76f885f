package app.screen

import kotlinx.coroutines.CoroutineScope

class SuspendDelayAction(
    @JvmField val delegate: FloatTarget,
    @JvmField val offset: Float,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; offset reaches the delegate unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.perform(offset)
    }
}
