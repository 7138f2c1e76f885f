// Stand-in for kotlinx.coroutines' ContextScope: a scope over a given context.
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ContextBoundScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    fun coroutineContext(): CoroutineContext = coroutineContext
}
