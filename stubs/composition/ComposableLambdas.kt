// Stand-in for Compose's composableLambdaInstance under its two shrunk spellings: ComposableLambdas.instance(key, block,
// tracked) and composableLambda(key, block, tracked), both wrapping the block in a ComposableLambda.
package composition

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    @JvmStatic
    fun instance(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
}

fun composableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** A composable content parameter in its compiled form. */
typealias ComposableBlock = (androidx.compose.runtime.Composer, Int) -> Unit
