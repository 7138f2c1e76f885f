// Stand-in for AndroidX Lifecycle's LifecycleCoroutineScope: a scope bound to a lifecycle's context.
package Ba

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class LifecycleCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope
