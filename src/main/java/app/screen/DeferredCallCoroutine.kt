package app.screen

import coroutines.LaunchScope

class DeferredCallCoroutine(val scrollController: ScrollController, val index: Int, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (LaunchScope) -> Unit {

    /**
     * The coroutine only scrolls to the stored index, and scope is not used.
     */
    override suspend fun invoke(scope: LaunchScope) {
        scrollController.scrollTo(index)
    }
}
