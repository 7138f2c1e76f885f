// Stand-in for Compose's SaveableStateHolder (SaveableStateHolderImpl, the child a screen/SaveableStateHolder wraps):
// the registries by key, the states saved for keys not composed now, and one key's entry (its save gives the state kept
// when the key leaves). Its provider's DisposableEffect is MultiCaseLambda kind 19.
package app.saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.cache
import app.boxwithconstraints.MultiCaseLambda
import composable.ComposableContent
import runtime.RuntimeComposer
import saveable.StateHolder

class SlotRegistry : StateHolder {
    val registries = LinkedHashMap<Any?, SlotEntry>()
    val savedStates = LinkedHashMap<Any?, Any?>()

    /** SaveableStateProvider: the key's entry (restored from its saved state) lives while the content is composed. */
    @Suppress("UNCHECKED_CAST")
    override fun provide(key: Any, content: ComposableContent?, composer: Composer, i: Int) {
        val c = composer as RuntimeComposer
        c.startReusableGroup(key)
        val entry = c.cache(false) { SlotEntry(LinkedHashMap(savedStates[key] as Map<String, Any?>? ?: emptyMap())) }
        content?.invoke(c, i and 0xe)
        c.disposableEffect(arrayOf(Unit)) { MultiCaseLambda(this@SlotRegistry, key, entry, 19).invoke(this) as DisposableEffectResult }
        c.endReusableGroup()
    }

    /** A key not composed now loses its saved state. */
    override fun removeState(key: Any) {
        if (key !in registries) savedStates.remove(key)
    }
}

class SlotEntry(private val values: MutableMap<String, Any?> = LinkedHashMap()) {
    fun save(): Map<String, Any?> = LinkedHashMap(values)
}
