// Shrunk name (also composable.ComposableLambdas) of Compose's composableLambda (androidx.compose.runtime.internal).
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    /**
     * Fixes tracked to true; Compose's composableLambda takes it as an argument.
     */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any) =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, block)
}
