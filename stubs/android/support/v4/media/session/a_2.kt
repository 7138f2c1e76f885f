// Stand-in for a shrunk holder of composables (only the members called): h is a titled block, f a section title,
// L / M stringResource, p a Material Button, C the check icon (Icons.Filled.Check), l a selectable payment-option row (its icon loaded by the image loader),
// b a titled panel of labelled fields.
package android.support.v4.media.session

import androidx.compose.foundation.layout.RowScope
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
    fun L(id: Int, composer: Composer) = androidx.compose.ui.res.stringResource(id)

    @JvmStatic
    fun h(changed: Int, composer: Composer, modifier: Modifier, title: String, label: String) {
        val c = composer.startRestartGroup(1508362178)
        c.emit("Column", modifier) {
            c.emit("Text", text = title)
            c.emit("Text", text = label)
        }
        c.endRestartGroup()?.updateScope(ScreenContentLambda(modifier, title, label, changed))
    }

    @JvmStatic fun e(changed: Int, composer: Composer) { composer.emit("a_2.e") }
    @JvmStatic fun j(changed: Int, composer: Composer) { composer.emit("a_2.j") }

    @JvmStatic
    fun M(id: Int, args: Array<Any?>, composer: Composer) = androidx.compose.ui.res.stringResource(id, *args.requireNoNulls())

    /** Button(onClick, modifier, enabled, ...): bit 2 of [defaults] leaves enabled at its default, true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?, shape: Any?,
          content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composer.emit("Button", modifier ?: Modifier, setup = { this.enabled = isEnabled; this.onClick = { onClick?.invoke() } }) {
            (content as (RowScope, Composer, Int) -> Unit)(ButtonRow, composer, 6)
        }
    }

    @JvmStatic
    fun l(enabled: Boolean, selected: Boolean, option: options.OptionItem, imageLoader: imageloading.RemoteImageLoader,
          onSelect: app.dispatch.DispatchFunction1, modifier: Modifier, composer: Composer?, changed: Int) {
        composer!!.emit("Option", modifier, option.code, setup = {
            this.enabled = enabled; attrs["selected"] = selected; onClick = { onSelect(option) }
        }) { com.google.android.gms.common.api.PaymentMethodIcon(0, option.code, imageLoader, false, Modifier) }
    }

    @JvmStatic
    fun b(panel: app.fields.PanelSpec, composer: Composer, changed: Int) {
        composer.emit("Column", text = panel.title) { for (label in panel.labels) composer.emit("TextField", setup = { attrs["label"] = label }) }
    }

    @JvmStatic
    fun C() = a.ImageVector("Check")

    private object ButtonRow : RowScope
}
