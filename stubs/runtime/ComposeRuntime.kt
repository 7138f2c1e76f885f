// Stand-in for Compose's Updater.set, SkippableUpdater (BackgroundModifier), SideEffect, DisposableEffect,
// LaunchedEffect, collectAsState, rememberUpdatedState, mutableStateOf and the structural-equality policy under shrunk
// names (ComposeRuntime, also runtime.Updaters and runtime.Effects).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.node.UiNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

object StatePolicies {
    @JvmField val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeRuntime {
    @JvmStatic
    fun set(composer: RuntimeComposer, value: Any?, op: UiNode.(Any?) -> Unit) = composer.currentNode.op(value)

    @JvmStatic
    fun applyUpdate(composer: RuntimeComposer, value: Any?, op: UiNode.(Any?) -> Unit) = set(composer, value, op)

    @JvmStatic
    fun applyNodeProperty(composer: Composer, value: Any?, setter: UiNode.(Any?) -> Unit) = set(composer as RuntimeComposer, value, setter)

    // The stand-in has no apply phase: the effect runs as the composition reaches it.
    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: Composer) = effect()

    @JvmStatic
    fun disposableEffect(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        (composer as RuntimeComposer).disposableEffect(arrayOf(key)) { effect(this) }

    /** LaunchedEffect(key, block): [block] is a compiled suspend lambda `(CoroutineScope, Continuation) -> Any?`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, key: Any?, block: Any) = (composer as RuntimeComposer).launchedEffect(arrayOf(key)) {
        suspendCoroutineUninterceptedOrReturn<Any?> { (block as (Any?, Any?) -> Any?)(this, it) }
    }

    /** collectAsState: a remembered state that takes each value the flow emits, collected in the composition's scope. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, defaults: Int): State<Any?> {
        val state = composer.cache(false) { mutableStateOf(initial) } as MutableState<Any?>
        (composer as RuntimeComposer).launchedEffect(arrayOf(flow, context)) {
            if (context == null) flow.collect { state.value = it } else withContext(context) { flow.collect { state.value = it } }
        }
        return state
    }

    /** rememberUpdatedState: the latest value for long-lived readers; the composition writing it is already running. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): State<Any?> =
        composer.cache(false) { LatestValue(value) }.apply { this.value = value }

    class LatestValue(override var value: Any?) : State<Any?>

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableValue = androidx.compose.runtime.mutableStateOf(value, policy)
}

typealias Updaters = ComposeRuntime

typealias Effects = ComposeRuntime

class BackgroundModifier(val composer: Composer)
