// Stand-in for Jetpack Compose's runtime API (androidx.compose.runtime): Composer, @Composable, the ambient
// composer, changed flags and restart scopes. The behaviour is in runtime.RuntimeComposer.
package androidx.compose.runtime

import runtime.RuntimeComposer

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

interface Composer {
    val skipping: Boolean
    fun skipToGroupEnd()
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun <T> consume(key: CompositionLocal<T>): T
    fun startProviders(values: Array<out ProvidedValue<*>>)
    fun endProviders()

    companion object {
        val Empty: Any = object : Any() { override fun toString() = "Empty" }
    }
}

/** The composer running the current composition; source-form @Composable functions reach it here. */
val currentComposer: Composer
    get() = RuntimeComposer.current ?: error("not composing")

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

/** A restart scope; its update block is what would run the group again. */
class RecomposeScopeImpl : ScopeUpdateScope {
    var updateBlock: ((Composer, Int) -> Unit)? = null
    override fun updateScope(block: (Composer, Int) -> Unit) { updateBlock = block }
    var d: ((Composer, Int) -> Unit)?
        get() = updateBlock
        set(value) { updateBlock = value }
    var block: ((Composer, Int) -> Unit)?
        get() = updateBlock
        set(value) { updateBlock = value }
    // The scopes this one is registered with, and its slot anchor; a removed group releases both.
    var owner: MutableCollection<RecomposeScopeImpl>? = null
    var anchor: Any? = null
}

private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

/** Turns the Same/Different states of a restarted call's flags into Uncertain/Static, as Compose does. */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val value = rememberedValue()
    if (!invalid && value !== Composer.Empty) {
        @Suppress("UNCHECKED_CAST") return value as T
    }
    return block().also { updateRememberedValue(it) }
}
