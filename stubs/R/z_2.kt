// Shrunk holder of Compose runtime functions: U updateChangedFlags, b CompositionLocalProvider (decompiled form),
// R Updater.set, d DisposableEffect(key), a Composer.Companion.
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.UiNode
import runtime.ComposeRuntime
import runtime.RuntimeComposer

object z_2 {
    @JvmStatic
    fun U(flags: Int): Int = updateChangedFlags(flags)

    /**
     * Unlike Compose's CompositionLocalProvider, this opens no restart group and always passes 0,
     * not the caller's changed flags, to the content.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(values: Array<out ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
        composer.startProviders(values)
        (content as (Composer, Int) -> Any?)(composer, 0)
        composer.endProviders()
    }

    @JvmStatic
    fun R(composer: Composer, value: Any?, setter: UiNode.(Any?) -> Unit) = ComposeRuntime.set(composer as RuntimeComposer, value, setter)

    @JvmStatic
    fun d(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        (composer as RuntimeComposer).disposableEffect(arrayOf(key)) { effect(this) }

    @JvmField val a = Composer
}
