// Shrunk names of the inline-layout tail (groups.GroupUtil) and of Compose foundation's fling defaults.
package groupkit

import androidx.compose.runtime.Composer
import groups.GroupUtil
import runtime.BackgroundModifier
import runtime.RuntimeComposer

object LayoutGroupKit {
    @JvmStatic
    fun materialize(flags: Int, content: (BackgroundModifier, Composer, Int) -> Unit, updater: BackgroundModifier, composer: Composer, key: Int) =
        GroupUtil.runContent(flags, content, updater, composer, key)

    @JvmStatic
    fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) =
        GroupUtil.endGroups(composer as RuntimeComposer, a, b, c, d)
}

object FlingDefaults {
    // ScrollableDefaults' velocity threshold; read, never used.
    @JvmField val threshold = 0.75f
}
