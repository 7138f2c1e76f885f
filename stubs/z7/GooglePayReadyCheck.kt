// Stand-in for the Google Pay launcher's readiness-check coroutine: asks the repository that the controller's factory
// gives for the config's environment whether Google Pay is ready, and writes the answer to the controller's isReady.
// GooglePayRepository stands in for the payments SDK's Google Pay repository (Google Pay itself, given by the caller).
package z7

import app.googlepay.GooglePayLauncherController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun interface GooglePayRepository {
    suspend fun isReady(): Boolean
}

@Suppress("UNCHECKED_CAST")
class GooglePayReadyCheck(@JvmField val controller: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = controller as GooglePayLauncherController
        val factory = controller.googlePayRepositoryFactory as (String) -> GooglePayRepository
        controller.isReady = factory((controller.config as GooglePayConfig).environment).isReady()
    }
}
