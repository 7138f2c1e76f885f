package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.delegate.EditProcessor
import app.dispatch.ColorComposeLambda
import app.dispatch.FlagsComposeLambda
import app.graphics.ColorConversions
import app.swatch.ColorSwatchData

/** Editor composables, in decompiled form (explicit composer and flags). */
object EditorScreens {
    /** A swatch of [color] named by [data]. */
    @JvmStatic
    fun ColorSwatch(color: Long, data: ColorSwatchData, modifier: Modifier, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1426711352)
        c.emit("Box", modifier, setup = { attrs["color"] = "#%08X".format(ColorConversions.toArgb(color)) }) {
            c.emit("Text", text = data.name)
        }
        c.endRestartGroup()?.updateScope { cc, _ -> ColorComposeLambda(color, data, modifier, changed, 0)(cc, 0) }
    }

    /** The text field an edit processor holds: its current text. */
    @JvmStatic
    fun EditProcessorScreen(processor: EditProcessor, composer: Composer, changed: Int) {
        composer.emit("TextField", text = processor.value.annotatedString.text)
    }

    /** A labelled row, disabled unless [isEnabled], marking whether it is active and selected. */
    @JvmStatic
    fun FlagsRow(isActive: Boolean, isEnabled: Boolean, isSelected: Boolean, label: String, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(812734519)
        c.emit("Row", setup = { enabled = isEnabled; attrs["active"] = isActive; attrs["selected"] = isSelected }) {
            c.emit("Text", text = label)
        }
        c.endRestartGroup()?.updateScope { cc, _ -> FlagsComposeLambda(changed, label, isActive, isEnabled, isSelected)(cc, 0) }
    }
}
