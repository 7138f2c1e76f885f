// Stand-in for the Google Pay launcher's readiness-check coroutine: asks Google Pay whether it can pay.
package z7

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class GooglePayReadyCheck(@JvmField val controller: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    // This host has no Play services wallet, so Google Pay answers that it is not ready.
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = false
}
