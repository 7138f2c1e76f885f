/*
 * Saves a SaveableStateHolder as its registry's map, first removing every tracked key's state from
 * the child holder.
 */
package app.screen

import saveable.SaveScope
import saveable.StateHolder

object MapSaver: Function2<SaveScope, SaveableStateHolder, Any?> {

    override fun invoke(scope: SaveScope, holder: SaveableStateHolder): Any? {
        val childHolder = holder.valueState.value as StateHolder?
        if (childHolder != null) {
            for (key in holder.keys) {
                childHolder.removeState(key)
            }
        }
        val map = holder.registry.performSave()
        // An empty map becomes null, so nothing is saved for a holder without values.
        return if (map.isEmpty()) null else map
    }
}
