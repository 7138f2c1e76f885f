// Stand-ins for shrunk Material pieces of AlertDialog, Button and OutlinedTextField: M0_2.c the dialog content's
// vertical padding, p1_2.a the border id holder, c_2 a title (1) / text (3) slot under its content alpha, h_2.a the
// title-and-text layout, z_2 the button content row (kind 3) in its padding, F_2.a a restart target (one node).
package L

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import calls.call

object M0_2 {
    @JvmField val c = 24f
}

object p1_2 {
    @JvmField val a = "border"
}

class c_2(private val slot: (Composer, Int) -> Unit, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // ContentAlpha.high for the title, medium for the text.
        composer.startProviders(arrayOf(V_2.a.b(if (kind == 1) 1f else 0.74f)))
        slot(composer, this.changed and 0xe)
        composer.endProviders()
    }
}

object h_2 {
    @JvmStatic
    fun a(title: Y.a_2?, text: Y.a_2?, composer: Composer, changed: Int) {
        composer.emit("AlertDialogLayout") {
            title?.invoke(composer, 0)
            text?.invoke(composer, 0)
        }
    }
}

class z_2(private val padding: B.X_2, private val content: Y.a_2, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = androidx.compose.foundation.layout.a_2.n(Modifier, padding.start, 0f, padding.end, 0f, 0)
        composer.emit("Row", modifier, setup = { attrs["alpha"] = composer.consume(V_2.a) }) {
            content.I(object : RowScope {}, composer, (this.changed shr 3) and 0x70)
        }
    }
}

object F_2 {
    @JvmStatic
    fun a(first: Y.a_2?, modifier: Modifier, second: Y.a_2?, composer: Composer, changed: Int) = composer.call("F_2.a", first, modifier, second, changed = changed)
}
