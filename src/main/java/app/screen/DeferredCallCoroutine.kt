package app.screen

import coroutines.LaunchScope

class DeferredCallCoroutine(val mutable: ScrollController, val index: Int) {

    /**
     * The coroutine only scrolls to the stored index, and scope is not used.
     */
    suspend fun suspendCallCoroutine(scope: LaunchScope) {
        mutable.scrollTo(index)
    }
}
