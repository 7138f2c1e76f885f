// Stand-in for kotlinx.coroutines' distinctUntilChanged under a shrunk holder.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object Flows {
    @JvmStatic
    fun create(flow: Flow<*>): Flow<Any?> = flow.distinctUntilChanged()
}
