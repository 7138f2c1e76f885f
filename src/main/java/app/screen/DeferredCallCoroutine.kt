/*
 * Scrolls the held controller to the stored index each time it is invoked.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope

class DeferredCallCoroutine(val scrollController: ScrollController, val index: Int, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollController.scrollTo(index)
    }
}
