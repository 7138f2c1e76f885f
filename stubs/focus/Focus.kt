// Compose's focus classes under the ring's names: FocusTarget = FocusTargetNode, FocusStatus = FocusStateImpl,
// FocusEventListener = FocusEventModifierNode (androidx.compose.ui.focus); and the initial focus-search area.
package focus

import geometry.Bounds

typealias FocusTarget = androidx.compose.ui.focus.FocusTargetNode

typealias FocusStatus = androidx.compose.ui.focus.FocusStateImpl

typealias FocusEventListener = androidx.compose.ui.focus.FocusEventModifierNode

object FocusArea {
    @JvmField
    val initial: Bounds? = null
}

interface FocusState {
    fun hasFocus(): Boolean
}

typealias FocusNode = androidx.compose.ui.focus.FocusTargetNode

