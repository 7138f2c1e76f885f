/*
 * Kind 0 checks saveability; any other kind rebuilds a SaveableStateHolder from a restored map.
 */
package app.screen

import saveable.StateRegistry

class SaveableFilter(val registry: StateRegistry?, val kind: Int): Function1<Any, Any> {

    override fun invoke(it: Any): Any {
        if (kind == 0) {
            // Without a registry, every value counts as saveable.
            return registry?.canBeSaved(it) ?: true
        }

        // Any non-zero kind requires the input to be a map, or the cast throws.
        it as Map<Any?, Any?>
        return SaveableStateHolder(registry, it)
    }
}
