// Shrunk holder of Compose's composableLambda (o) and composableLambdaInstance (p).
package sa

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object a_2 {
    @JvmStatic
    fun o(composer: Composer, key: Int, block: Any) = composableLambda(composer, key, true, block)

    @JvmStatic
    fun p(key: Int, block: Any, tracked: Boolean) = composableLambdaInstance(key, tracked, block)
}
