// Stand-in for a shrunk merged () -> Unit lambda (only the kind called): 18 calls the click held in the state.
package C

import androidx.compose.runtime.State

class p_2(private val state: State<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (state.value as () -> Unit)()
}
