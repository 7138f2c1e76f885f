/*
 * Combines a restorable state registry with a holder that forwards per-key composable content to
 * another holder. Registry calls go to an inner registry seeded with the restored map. removeState
 * and provide go to the StateHolder stored in valueState, which must be set before either is
 * called, or requireNotNull throws an IllegalArgumentException.
 */
package app.screen

import androidx.compose.runtime.Composer
import composable.ComposableContent
import effects.EffectLambda
import runtime.ComposeRuntime
import runtime.MutableValue
import runtime.RuntimeComposer
import runtime.StatePolicies
import saveable.RegistryEntry
import saveable.StateHolder
import saveable.StateRegistry
import saveable.StateRegistryImpl
import java.util.LinkedHashSet

class SaveableStateHolder(parentRegistry: StateRegistry?, map: Map<Any?, Any?>): StateRegistry, StateHolder {

    /**
     * Keeps insertion order and holds no duplicates. MapSaver removes the state of each key in
     * this set from the child holder before saving.
     */
    val keys = LinkedHashSet<Any>()
    /**
     * The parent registry is only used to decide saveability. A null parent lets every value be saved.
     */
    val registry: StateRegistryImpl = StateRegistryImpl(map, SaveableFilter(parentRegistry, 0))
    /**
     * Starts as null and is read by removeState, provide and MapSaver.
     */
    val valueState: MutableValue = ComposeRuntime.mutableStateOf(null, StatePolicies.DEFAULT)

    override fun canBeSaved(value: Any): Boolean {
        return registry.canBeSaved(value)
    }

    override fun consumeRestored(key: String): Any? {
        return registry.consumeRestored(key)
    }

    override fun registerProvider(key: String, parameter: Function0<*>?): RegistryEntry {
        return registry.registerProvider(key, parameter)
    }

    override fun removeState(key: Any) {
        val valueProvider = requireNotNull(valueState.value as StateHolder?)
        valueProvider.removeState(key)
    }

    override fun provide(key: Any, content: ComposableContent?, composer: Composer, i: Int) {
        val composerImpl = composer as RuntimeComposer
        composerImpl.startRestartGroup(-697180401)
        val valueProvider = requireNotNull(valueState.value as StateHolder?)
        // Keeps only the bits of i under 0x70 and sets those of 0x208. For example, i = 0x75 gives
        // 0x278.
        valueProvider.provide(key, content, composerImpl, (i and 0x70) or 0x208)
        // The effect is keyed on key, so it is disposed and run again when the key changes.
        ComposeRuntime.disposableEffect(key, EffectLambda(6, this, key), composerImpl)
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // When a restart scope exists, recomposition runs provide again through
            // ComposeSlotContent with the same key, content and i.
            restartScope.updateBlock = ComposeSlotContent(this, key, content, i, 1)
        }
    }
}
