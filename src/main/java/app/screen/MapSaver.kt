package app.screen

import saveable.SaveScope
import saveable.StateHolder

object MapSaver: Function2<SaveScope, SaveableStateHolder, Any?> {

    override fun invoke(scope: SaveScope, it: SaveableStateHolder): Any? {
        // Before the registry saves, each tracked key's state is removed through the current child
        // holder, if one is set.
        val childRegistry = it.valueState.value as StateHolder?
        if (childRegistry != null) {
            for (key in it.keys) {
                childRegistry.removeState(key)
            }
        }
        val map = it.registry.performSave()
        // An empty save returns null instead of an empty map.
        return if (map.isEmpty()) null else map
    }
}
