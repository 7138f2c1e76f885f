// Stand-in for a shrunk helper bag: T = FocusTargetNode.requestFocus, d = Rect(offset, size), c a
// composable without parameters (shows a node), a BackHandler, N onGloballyPositioned, b the payments SDK's button
// (click action, enabled unless loading, content in a row); C, D, u = Nimbus JSONObjectUtils' getString,
// getStringArray-as-list and getGeneric (key first); z, B = a saved PaymentMethod's label and icon.
package com.google.android.gms.common.api.internal

import android.content.res.Resources
import app.program.R
import java.text.ParseException
import model.PaymentMethod

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import focus.FocusTarget
import geometry.Bounds
import geometry.PackedOffset

@Suppress("ClassName")
object w_2 {
    @JvmStatic
    fun b(
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        type: Any?,
        icon: Any?,
        enabled: Boolean,
        loading: Boolean,
        content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit
    ) {
        androidx.compose.runtime.currentComposer.emit("Button", modifier, setup = {
            this.enabled = !loading
            this.onClick = onClick
            attrs["type"] = type
        }) { androidx.compose.foundation.layout.Row { content() } }
    }

    @JvmStatic
    fun T(target: FocusTarget): Boolean = target.requestFocus()

    @JvmStatic fun c(changed: Int, composer: Composer) { composer.emit("w_2.c") }

    /** BackHandler: shown as a node whose click is the back press. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.emit("BackHandler", setup = { this.enabled = enabled; onClick = { onBack() } })
    }

    /** Modifier.onGloballyPositioned: the composer calls it once the node is laid out. */
    @JvmStatic
    fun N(modifier: Modifier, onPositioned: Function1<*, *>) = modifier.then(Modifier.Element("onGloballyPositioned", onPositioned))

    /** Rect(offset, size), both packed as two floats. */
    @JvmStatic
    fun d(offset: Long, size: Long): Bounds {
        val x = PackedOffset.xOf(offset)
        val y = PackedOffset.yOf(offset)
        return Bounds(x, y, x + PackedOffset.xOf(size), y + PackedOffset.yOf(size))
    }

    @JvmStatic
    fun u(map: Map<String, Any?>, key: String, type: Class<*>): Any? {
        val value = map[key] ?: return null
        if (!type.isAssignableFrom(value.javaClass)) throw ParseException("Unexpected type of JSON object member with key $key", 0)
        return value
    }

    @JvmStatic
    fun C(key: String, map: Map<String, Any?>): String? = u(map, key, String::class.java) as String?

    @JvmStatic
    fun D(key: String, map: Map<String, Any?>): List<String>? {
        val values = u(map, key, List::class.java) as List<*>? ?: return null
        if (values.any { it != null && it !is String }) throw ParseException("JSON object member with key \"$key\" is not an array of strings", 0)
        @Suppress("UNCHECKED_CAST")
        return values as List<String>
    }

    @JvmStatic
    fun z(paymentMethod: PaymentMethod, resources: Resources): String? = when (paymentMethod.type) {
        PaymentMethod.Type.Card, PaymentMethod.Type.USBankAccount, PaymentMethod.Type.SepaDebit ->
            paymentMethod.last4?.let { resources.getString(R.string.saved_method_last4, it) }
        else -> null
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun B(paymentMethod: PaymentMethod, forDarkTheme: Boolean): Int = when (paymentMethod.type) {
        PaymentMethod.Type.Card -> R.drawable.ic_saved_card
        PaymentMethod.Type.Link -> R.drawable.link_logo
        else -> R.drawable.ic_saved_bank
    }
}
