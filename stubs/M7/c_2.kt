// Stand-in for a shrunk merged lambda: kind 0 lets a (Composer, Int) composable stand as inline text content.
package M7

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class c_2(private val content: Any, private val kind: Int) : Function3<String, Composer, Int, Unit> {
    override fun invoke(alternateText: String, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
