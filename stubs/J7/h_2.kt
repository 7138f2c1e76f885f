// Stand-in for a shrunk merged composable lambda: kind 1 is BorderedContainer's content, a bordered clickable
// box with the text, drawn at the provided LocalContentAlpha.
package J7

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit

class h_2(private val kind: Int, private val modifier: Modifier, private val text: String, private val onClick: () -> Unit,
          private val enabled: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val alpha = composer.consume(L.V_2.a)
        composer.emit("Box", modifier.clickable(enabled, onClick = onClick), setup = { attrs["border"] = 1f; attrs["alpha"] = alpha }) {
            composer.emit("Text", text = text)
        }
    }
}
