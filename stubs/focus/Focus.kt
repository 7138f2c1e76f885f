// Stand-in for Compose's FocusTargetNode (properties().canFocus, requestFocus) and the initial focus-search area.
package focus

import geometry.Bounds
import modifier.ModifierNode

open class FocusTarget : ModifierNode() {
    var canFocus = true
    var focused = false
        private set

    class Properties(val canFocus: Boolean)

    fun properties() = Properties(canFocus)

    fun requestFocus(): Boolean {
        if (!canFocus) return false
        focused = true
        return true
    }
}

object FocusArea {
    @JvmField
    val initial: Bounds? = null
}
