package app.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.testTag
import app.ui.lambda.PartnerAuthScreenLambda
import app.ui.lambda.ScreenContentLambda
import elements.ElementSpec
import forms.FormController
import inputs.InputConfig
import inputs.InputSpec
import labels.LabelStyle
import options.OptionSet

/** Composables of labelled content and form sections, in decompiled form (explicit composer and flags). */
object SizeUtils {
    /** Compose's Size(width, height), packed as two floats (width high). */
    @JvmStatic
    fun sizeOf(width: Int, height: Int): Long = geometry.Offset.pack(width.toFloat(), height.toFloat())

    /** The title and its label side by side. */
    @JvmStatic
    fun labeledContent(changed: Int, composer: Composer, modifier: Modifier, title: String, label: String) {
        val c = composer.startRestartGroup(-402180541)
        c.emit("Row", modifier) {
            c.emit("Text", text = title)
            c.emit("Text", text = label)
        }
        c.endRestartGroup()?.updateScope(ScreenContentLambda(title, label, modifier, changed))
    }

    /** A form section: heading, input, the options (the selected one marked) and a styled message. */
    @JvmStatic
    fun formContent(
        controller: FormController, spec: ElementSpec, selected: Int?, config: InputConfig, input: InputSpec,
        message: String, options: OptionSet, style: LabelStyle, composer: Composer, changed: Int,
    ) {
        val c = composer.startRestartGroup(1874317620)
        c.emit("Column", Modifier.testTag(controller.id)) {
            c.emit("Text", text = spec.label)
            c.emit("TextField", text = input.placeholder, setup = { attrs["hint"] = config.hint })
            options.options.forEachIndexed { i, option ->
                c.emit("Option", text = option, setup = { if (i == selected) attrs["selected"] = true })
            }
            c.emit("Text", text = message, setup = { attrs["style"] = style.name })
        }
        c.endRestartGroup()?.updateScope(
            PartnerAuthScreenLambda(controller, spec, selected, config, input, message, options, style, changed)
        )
    }
}
