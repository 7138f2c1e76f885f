// Stand-in for Compose runtime pieces under UiUtils' shrunk names: Composer.Empty (ComposerConstants), Updater.set and
// LaunchedEffect (Effects), SkippableUpdater (= runtime.BackgroundModifier).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.UiNode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ComposerConstants {
    @JvmField val empty: Any = Composer.Empty
}

object Effects {
    @JvmStatic
    fun applyNodeProperty(composer: Composer, value: Any?, setter: UiNode.(Any?) -> Unit) =
        ComposeRuntime.set(composer as RuntimeComposer, value, setter)

    /** LaunchedEffect(key, block): [block] is a compiled suspend lambda `(CoroutineScope, Continuation) -> Any?`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, key: Any?, block: Any) = (composer as RuntimeComposer).launchedEffect(arrayOf(key)) {
        suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?)(this, it) }
    }
}

typealias SkippableUpdater = BackgroundModifier
