// Stand-in (also groups.GroupCalls) for the inline-layout tail of Compose's Layout: materialize then open the content group; close groups and the node.
package groups

import androidx.compose.runtime.Composer
import runtime.BackgroundModifier
import runtime.RuntimeComposer

object GroupUtil {
    @JvmStatic
    fun runContent(flags: Int, materialized: (BackgroundModifier, Composer, Int) -> Unit, updater: BackgroundModifier, composer: Composer, key: Int) {
        materialized(updater, composer, flags)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic
    fun invokeContent(flags: Int, materialized: (BackgroundModifier, Composer, Int) -> Unit, updater: BackgroundModifier, composer: Composer, key: Int) =
        runContent(flags, materialized, updater, composer, key)

    /** Each flag ends one group, a node where it is true. */
    @JvmStatic
    fun endGroups(composer: RuntimeComposer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        composer.end(a); composer.end(b); composer.end(c); composer.end(d)
    }
}

/** Shrunk name of the composite-key-hash Updater.set (updaters.CompositeKeyHash.update). */
object NodeHashes {
    @JvmStatic
    fun updateHash(hash: Int, composer: Composer, value: Int, op: androidx.compose.ui.node.UiNode.(Any?) -> Unit) =
        updaters.CompositeKeyHash.update(hash, composer as RuntimeComposer, value, op)
}

typealias GroupCalls = GroupUtil
