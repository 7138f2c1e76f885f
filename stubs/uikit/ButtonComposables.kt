// Stand-in for the payments SDK's action button (decompiled form): padded content, or a progress node while loading.
package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import composables.ComposableContent
import rowlayout.ContentPadding

object ButtonComposables {
    @JvmStatic
    fun ActionButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit, padding: ContentPadding, modifier: Modifier,
                     content: ComposableContent, composer: Composer?, changed: Int) {
        val c = composer!!
        c.emit("Button", modifier, setup = { this.enabled = enabled && !loading; this.onClick = onClick; attrs["padding"] = padding.start }) {
            if (loading) c.emit("Progress") else content(c, 0)
        }
    }
}
