// Stand-in for a shrunk holder of composables (only the members called): Y is a form of four fields, a
// list whose items go to the callback when clicked, and a message whose click runs the action; L an icon and text,
// g0 the Link layout, k0 an overlay shown only while visible.
package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.ui.lambda.PartnerAuthScreenLambda
import calls.call
import fields.FieldValue

/**
 * Emits composable nodes through the given Composer. Y builds a column with four text fields, a
 * clickable text per item and a clickable message, then registers a lambda holding all its
 * arguments as the restart scope. The rest emit one node tree (k0 only while visible) or pass
 * their arguments to composer.call.
 */
object e_2 {
    @JvmStatic
    fun Y(
        first: FieldValue, second: FieldValue, onItem: (Any?) -> Unit, items: List<*>, third: FieldValue,
        message: String, fourth: FieldValue, action: () -> Unit, composer: Composer, changed: Int,
    ) {
        val c = composer.startRestartGroup(-1835914290)
        c.emit("Column") {
            listOf(first, second, third, fourth).forEach { c.emit("TextField", text = it.text) }
            items.forEach { item -> c.emit("Text", Modifier.clickable { onItem(item) }, item.toString()) }
            c.emit("Text", Modifier.clickable(onClick = action), message)
        }
        c.endRestartGroup()?.updateScope(
            PartnerAuthScreenLambda(first, second, onItem, items, third, message, fourth, action, changed)
        )
    }

    @JvmStatic
    fun L(source: app.resources.DisplaySource, composer: Composer, changed: Int) {
        composer.emit("Row") { composer.emit("Icon", setup = { attrs["icon"] = source.icon }); composer.emit("Text", text = source.text) }
    }

    @JvmStatic
    fun g0(spec: app.boxwithconstraints.LinkLayoutSpec, composer: Composer, changed: Int) {
        composer.emit("LinkLayout", text = spec.email, setup = { attrs["expanded"] = spec.expanded })
    }

    @JvmStatic
    fun k0(source: app.overlay.OverlaySource, composer: Composer, changed: Int) {
        if (source.visible) composer.emit("Overlay", text = source.message)
    }

    @JvmStatic fun K(changed: Int, composer: Composer) { composer.emit("e_2.K") }
    @JvmStatic fun U(changed: Int, composer: Composer) { composer.emit("e_2.U") }
    @JvmStatic fun l0(changed: Int, composer: Composer) { composer.emit("e_2.l0") }

    @JvmStatic
    fun N(flag: Boolean, element: Any?, hiddenIds: Set<*>, lastTextFieldId: Any?, composer: Composer, changed: Int) {
        composer.emit("e_2.N", text = element?.toString(), setup = { enabled = flag; attrs["hidden"] = hiddenIds })
    }

    /** The customer sheet screen: the selected method's name, clickable to send the state as an action. */
    @JvmStatic
    fun O(state: H6.l0_2, flag: Boolean, modifier: Modifier?, onAction: (Any?) -> Any?, paymentMethodName: (Any?) -> Any?,
          composer: Composer, changed: Int) {
        composer.emit("CustomerSheet", Modifier.clickable { onAction(state) }, paymentMethodName("card") as String)
    }

    @JvmStatic
    fun W(a: B5.d_2, spec: app.screen.ContentSpec, b: u0.T_2, composer: Composer, changed: Int) = composer.call("e_2.W", a, spec, b, changed = changed)

    @JvmStatic
    fun Q(text: String, modifier: Modifier, style: e6.f_2, composer: Composer, changed: Int) = composer.call("e_2.Q", text, modifier, style, changed = changed)

    @JvmStatic
    fun P(model: n7.N, onChange: (Any?) -> Unit, onAction: qa.a_2, composer: Composer, changed: Int) =
        composer.call("e_2.P", model, onChange, onAction, changed = changed)

    @JvmStatic
    fun X(state: n7.c1_2, action: A8.c_2, callback: L.W0_2, composer: Composer, changed: Int) = composer.call("e_2.X", state, action, callback, changed = changed)

    @JvmStatic
    fun R(modifier: Modifier, state: t2.b_2, action: A8.e_2, composer: Composer, changed: Int) = composer.call("e_2.R", modifier, state, action, changed = changed)
}
