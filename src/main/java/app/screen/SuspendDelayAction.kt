package app.screen

class SuspendDelayAction(
    @JvmField val delegate: FloatTarget,
    @JvmField val duration: Float,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (Ba.F_2) -> Unit {

    /**
     * The scope argument is unused; duration reaches the delegate unchanged.
     */
    override suspend fun invoke(scope: Ba.F_2) {
        delegate.perform(duration)
    }
}
