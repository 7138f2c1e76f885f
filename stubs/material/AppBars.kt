// Stand-in for Compose material's TopAppBar (title, navigation icon, actions slots) under a shrunk holder, with the
// member spellings of UiUtils.kt (topAppBar) and ComposeViewUtils.kt (topBar).
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import kotlin.jvm.internal.FunctionBase

object AppBars {
    private object ActionsScope : RowScope

    @JvmStatic
    fun topAppBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, backgroundColor: Long, contentColor: Long,
        elevation: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.emit("TopAppBar", modifier ?: Modifier, setup = {
            attrs["background"] = L.x2_2.colorText(backgroundColor); attrs["elevation"] = elevation
        }) {
            navigationIcon?.let { slot(it, composer) }
            slot(title, composer)
            actions?.let { slot(it, composer) }
        }
    }

    @JvmStatic
    fun topBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, backgroundColor: Long, contentColor: Long,
        elevation: Float, composer: Composer, changed: Int, defaults: Int,
    ) = topAppBar(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, composer, changed, defaults)

    /** Runs a slot's content: actions take the RowScope first, as `RowScope.() -> Unit`. */
    @Suppress("UNCHECKED_CAST")
    private fun slot(content: Any, composer: Composer) {
        val arity = when (content) { is FunctionBase<*> -> content.arity; is Function3<*, *, *, *> -> 3; else -> 2 }
        if (arity == 3) (content as (Any?, Any?, Any?) -> Any?)(ActionsScope, composer, 0)
        else (content as (Any?, Any?) -> Any?)(composer, 0)
    }
}
