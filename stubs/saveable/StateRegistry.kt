// Stand-in for Compose runtime-saveable's SaveableStateRegistry (StateRegistry, RegistryEntry, StateRegistryImpl =
// the SaveableStateRegistry(...) factory), SaverScope (SaveScope) and SaveableStateHolder (StateHolder, also Z.f_2).
package saveable

import androidx.compose.runtime.Composer
import composable.ComposableContent

interface StateRegistry {
    fun canBeSaved(value: Any): Boolean
    fun consumeRestored(key: String): Any?
    fun registerProvider(key: String, parameter: Function0<*>?): RegistryEntry
}

fun interface RegistryEntry {
    fun unregister()
}

fun interface SaveScope {
    fun canBeSaved(value: Any): Boolean
}

interface StateHolder {
    fun removeState(key: Any)
    fun provide(key: Any, content: ComposableContent?, composer: Composer, i: Int)

    /** Z.f_2's spelling of SaveableStateProvider. */
    fun e(key: Any?, content: Y.a_2, composer: Composer, changed: Int) = provide(key!!, content, composer, changed)
}

/** Restored values by key (one list per key, taken in order); providers are asked again on performSave. */
class StateRegistryImpl(restored: Map<Any?, Any?>, private val filter: (Any) -> Any) : StateRegistry {
    private val restored = LinkedHashMap<String, List<Any?>>().apply {
        restored.forEach { (k, v) -> put(k as String, v as List<Any?>) }
    }
    private val providers = LinkedHashMap<String, MutableList<Function0<*>?>>()

    override fun canBeSaved(value: Any) = filter(value) as Boolean

    override fun consumeRestored(key: String): Any? {
        val list = restored.remove(key) ?: return null
        if (list.size > 1) restored[key] = list.subList(1, list.size)
        return list.firstOrNull()
    }

    /**
     * A null provider is accepted in this stub and saves null, whereas Compose's registerProvider
     * only takes a non-null provider lambda.
     */
    override fun registerProvider(key: String, parameter: Function0<*>?): RegistryEntry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        val list = providers.getOrPut(key) { ArrayList() }
        list.add(parameter)
        return RegistryEntry { list.remove(parameter); if (list.isEmpty()) providers.remove(key) }
    }

    fun performSave(): Map<String, List<Any?>> {
        val map = LinkedHashMap<String, List<Any?>>(restored)
        providers.forEach { (key, list) ->
            val values = list.map { provider -> provider?.invoke()?.also { check(canBeSaved(it)) { "$it cannot be saved" } } }
            if (list.size > 1 || values.single() != null) map[key] = values
        }
        return map
    }
}
