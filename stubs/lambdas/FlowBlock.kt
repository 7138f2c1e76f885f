// Stand-in for Mavericks compose's mapped state flow: each state the flow gives, through the latest mapper.
package lambdas

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowBlock(private val kind: Int, private val flow: Flow<*>, private val mapper: State<Any?>) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) =
        flow.collect { collector.emit((mapper.value as (Any?) -> Any?)(it)) }
}
