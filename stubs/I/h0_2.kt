// Shrunk holder of Compose foundation's AnnotatedString.Builder.appendInlineContent (n); g is a restart target (one node).
package I

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import calls.call

object h0_2 {
    @JvmStatic
    fun n(builder: E0.c_2, id: String, alternateText: String) = builder.inline(id, alternateText)

    @JvmStatic
    fun g(modifier: Modifier, state: K.z_2, content: Y.a_2, composer: Composer, changed: Int) = composer.call("h0_2.g", modifier, state, content, changed = changed)
}
