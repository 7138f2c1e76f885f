// Stand-in for Compose's composableLambdaInstance under its two shrunk spellings: ComposableLambdas.instance(key, block,
// tracked) hands the block back; composableLambda(key, block, tracked) wraps it in a ComposableLambda.
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    @JvmStatic
    fun <T : Any> instance(key: Int, block: T, tracked: Boolean): T = block
}

fun composableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
