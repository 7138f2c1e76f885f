package app.badges

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import app.dispatch.ColorComposeLambda
import app.fields.ScreenState
import app.graphics.ColorConversions
import app.items.ItemContent
import app.parts.BadgeStyle
import app.program.R

/** Badge composables, in decompiled form (explicit composer and flags). */
object Badges {
    /** A badge of [color] with the style's label and the item's text. */
    @JvmStatic
    fun ColorBadge(color: Long, style: BadgeStyle, content: ItemContent, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-95110247)
        c.emit("Box", setup = { attrs["color"] = "#%08X".format(ColorConversions.toArgb(color)) }) {
            c.emit("Text", text = style.label)
            c.emit("Text", text = content.text)
        }
        c.endRestartGroup()?.updateScope { cc, _ -> ColorComposeLambda(color, style, content, changed, 1)(cc, 0) }
    }

    /** A form field of [state]: its label, its value, and its error when it has one. */
    @JvmStatic
    fun FormField(state: ScreenState, composer: Composer, changed: Int) {
        composer.emit("TextField", text = state.value, setup = { attrs["label"] = state.label; state.error?.let { attrs["error"] = it } })
    }

    /** The palette drawable that tinted swatches draw. */
    @JvmStatic
    fun palette(): Int = R.drawable.palette
}
