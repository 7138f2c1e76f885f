// Stand-in for Compose's Updater.set, mutableStateOf, DisposableEffect(key), SkippableUpdater, Composer.Empty and the
// structural-equality policy under shrunk names.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.node.UiNode

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

object StatePolicies {
    @JvmField val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeRuntime {
    @JvmStatic
    fun set(composer: RuntimeComposer, value: Any?, op: UiNode.(Any?) -> Unit) = composer.currentNode.op(value)

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableValue = androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic
    fun disposableEffect(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        R.z_2.d(key, effect, composer)
}

class BackgroundModifier(val composer: Composer)

object Slots {
    @JvmField val EMPTY: Any = Composer.Empty
}
