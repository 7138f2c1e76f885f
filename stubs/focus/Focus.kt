// Stand-in for Compose's FocusTargetNode (properties().canFocus, requestFocus, focusState), FocusStateImpl
// (FocusStatus), FocusEventModifierNode (FocusEventListener) and the initial focus-search area.
package focus

import geometry.Bounds
import modifier.ModifierNode

open class FocusTarget : ModifierNode() {
    var canFocus = true
    var focused = false
        private set
    var reads = 0
        private set

    val focusState: FocusStatus get() = if (focused) FocusStatus.Active else FocusStatus.Inactive

    // A target that can no longer take focus gives it up.
    fun invalidateFocus() {
        if (!canFocus) focused = false
    }

    fun onReadsChanged() {
        reads++
        invalidateFocus()
    }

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

enum class FocusStatus : FocusState {
    Active, ActiveParent, Captured, Inactive;

    override fun hasFocus() = this != Inactive
}

interface FocusEventListener {
    fun onFocusEvent(state: FocusStatus)
}

interface FocusState {
    fun hasFocus(): Boolean
}
