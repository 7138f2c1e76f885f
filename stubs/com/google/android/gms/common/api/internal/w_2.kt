// Stand-in for a shrunk helper bag: L = kotlin.lazy, T = FocusTargetNode.requestFocus, d = Rect(offset, size), c a
// composable without parameters (shows a node), a BackHandler, N onGloballyPositioned, b the payments SDK's button
// (click action, enabled unless loading, content in a row).
package com.google.android.gms.common.api.internal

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
    fun <T> L(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun T(target: FocusTarget): Boolean = target.requestFocus()

    @JvmStatic fun c(changed: Int, composer: Composer) { composer.emit("w_2.c") }

    /** BackHandler: shown as a node whose click is the back press. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.emit("BackHandler", setup = { this.enabled = enabled; onClick = { onBack() } })
    }

    /** Modifier.onGloballyPositioned. */
    @JvmStatic
    fun N(modifier: Modifier, onPositioned: Function1<*, *>) = modifier.then(Modifier.Element("onGloballyPositioned"))

    /** Rect(offset, size), both packed as two floats. */
    @JvmStatic
    fun d(offset: Long, size: Long): Bounds {
        val x = PackedOffset.xOf(offset)
        val y = PackedOffset.yOf(offset)
        return Bounds(x, y, x + PackedOffset.xOf(size), y + PackedOffset.yOf(size))
    }
}
