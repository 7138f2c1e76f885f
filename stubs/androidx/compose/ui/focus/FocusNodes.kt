// Stand-in for Compose UI's focus nodes (androidx.compose.ui.focus): focus states, focus target and focus
// event nodes in the modifier-node tree (focus.FocusTarget / FocusStatus / FocusEventListener are their other names).
package androidx.compose.ui.focus

import androidx.compose.ui.node.DelegatableNode
import modifier.ModifierNode

enum class FocusStateImpl : focus.FocusState {
    Active, ActiveParent, Captured, Inactive;

    override fun hasFocus() = this != Inactive
}

interface FocusEventModifierNode : DelegatableNode {
    fun onFocusEvent(focusState: FocusStateImpl)
}

open class FocusTargetNode : ModifierNode() {
    var focusState = FocusStateImpl.Inactive
    var canFocus = true
    val focused: Boolean get() = focusState == FocusStateImpl.Active
    var reads = 0
        private set

    // A target that can no longer take focus gives it up.
    fun invalidateFocus() {
        if (!canFocus) focusState = FocusStateImpl.Inactive
    }

    fun onReadsChanged() {
        reads++
        invalidateFocus()
    }

    class Properties(val canFocus: Boolean)

    fun properties() = Properties(canFocus)

    fun focusProperties() = properties()

    val state: FocusStateImpl get() = focusState

    val ownerNode: ModifierNode get() = this

    /** Where the target lies in the root's coordinates (its focusRect). */
    var bounds = geometry.Bounds(0f, 0f, 0f, 0f)

    fun requestFocus(): Boolean {
        if (!canFocus) return false
        focusState = FocusStateImpl.Active
        return true
    }
}
