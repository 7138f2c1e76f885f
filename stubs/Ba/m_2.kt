// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under a shrunk name (resumeWith takes the boxed result).
package Ba

import kotlin.coroutines.Continuation

class m_2(private val continuation: Continuation<Unit>) {
    fun resumeWith(result: Any?) {
        continuation.resumeWith(Result.success(Unit))
    }
}
