// Stand-in for Compose's remember, state, CompositionLocal and effect API (androidx.compose.runtime).
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import runtime.RuntimeComposer

@Composable
inline fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

@Composable
inline fun <T> remember(key1: Any?, calculation: () -> T): T = currentComposer.cache(currentComposer.changed(key1), calculation)

@Composable
inline fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val invalid = currentComposer.changed(key1) or currentComposer.changed(key2)
    return currentComposer.cache(invalid, calculation)
}

interface State<out T> { val value: T }

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface SnapshotMutationPolicy<T> { fun equivalent(a: T, b: T): Boolean }

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = a == b
}

/** A state whose reads are noted by the composition reading it; a write recomposes those roots at once. */
private class SnapshotState<T>(private var current: T, val policy: SnapshotMutationPolicy<T>) : MutableState<T> {
    private val readers = LinkedHashSet<RuntimeComposer>()
    override var value: T
        get() = current.also { RuntimeComposer.current?.let(readers::add) }
        set(v) {
            if (policy.equivalent(current, v)) return
            current = v
            readers.toList().forEach { it.invalidate() }
        }
    override fun toString() = "MutableState(value=$current)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotState(value, policy)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) { this.value = value }

abstract class CompositionLocal<T>(internal val defaultFactory: () -> T) {
    val current: T
        @Composable get() = currentComposer.consume(this)

    /** The state a provider keeps for [value] (updatedStateOf). */
    fun a(value: Any?, composer: Composer): State<Any?> = mutableStateOf(value)
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T) = ProvidedValue(this, value, true)
    fun b(value: T) = provides(value)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T, val canOverride: Boolean) {
    val a get() = compositionLocal
    val b get() = value
    val c get() = canOverride
}

fun <T> compositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)
/**
 * Static locals behave the same as compositionLocalOf here; Compose gives staticCompositionLocalOf
 * untracked reads, and a new value recomposes the whole provided content.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T) = ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer
    composer.startProviders(values)
    content()
    composer.endProviders()
}

/** Starts [block] in the composition's coroutine scope; a change of keys cancels it and starts it again. */
@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    (currentComposer as RuntimeComposer).launchedEffect(keys, block)
}

interface DisposableEffectResult { fun dispose() }

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult { override fun dispose() = onDisposeEffect() }
}

/** Runs [effect] at once and keeps its dispose, run when the keys change or the composition ends. */
@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    (currentComposer as RuntimeComposer).disposableEffect(keys, effect)
}
