// Stand-in for Material's DrawerState (swipeableState, also read as anchoredState; drawers.* are its other names),
// DrawerValue, and BadgedBox's offsets (under the name TabIndicatorDimens).
package app.material

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

enum class ExpandState { Closed, Open }

class ExpandableController(initial: ExpandState) {
    class SwipeableState(initial: ExpandState) {
        val currentValue: MutableState<Any?> = mutableStateOf(initial)
    }

    val swipeableState = SwipeableState(initial)
    val anchoredState get() = swipeableState

    fun close() {
        swipeableState.currentValue.value = ExpandState.Closed
    }
}

object TabIndicatorDimens {
    const val radius = 4f
    const val wideOffset = -4f
    const val defaultOffset = -6f
}
