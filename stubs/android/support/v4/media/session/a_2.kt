// Stand-in for a shrunk holder of composables (only the members called): h is a titled block, f a section title.
package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.ui.lambda.ScreenContentLambda

object a_2 {
    @JvmStatic
    fun f(text: String, modifier: Modifier) {
        androidx.compose.runtime.currentComposer.emit("Text", modifier, text)
    }

    @JvmStatic
    fun h(changed: Int, composer: Composer, modifier: Modifier, title: String, label: String) {
        val c = composer.startRestartGroup(1508362178)
        c.emit("Column", modifier) {
            c.emit("Text", text = title)
            c.emit("Text", text = label)
        }
        c.endRestartGroup()?.updateScope(ScreenContentLambda(modifier, title, label, changed))
    }
}
