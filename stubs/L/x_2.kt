// Stand-in for a shrunk merged composable lambda (only the kind called): 3 composes the content held in the state.
package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class x_2(private val state: State<*>, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (state.value as (Composer, Int) -> Unit)(composer, 0)
}
