// Stand-in for Material's anchored-draggable sheet state: anchors, drag scope, targets, confirmChange, density; the
// drawer state (ExpandableController; swipeableState is anchoredState's other name; app.material.* other names).
package drawers

import kotlinx.coroutines.flow.MutableStateFlow
import metrics.DensityScope

class AnchorDragScope {
    var offset = Float.NaN
        private set

    companion object {
        @JvmStatic
        fun moveTo(scope: AnchorDragScope, newOffset: Float) {
            scope.offset = newOffset
        }
    }
}

class DragAnchorState(private val anchorPositions: Map<Any?, Float>) {
    val dragScope = AnchorDragScope()
    val animationTarget = MutableStateFlow<Any?>(null)
    val currentTarget = MutableStateFlow<Any?>(null)

    fun anchors(): Map<Any?, Float> = anchorPositions
}

enum class ExpandState { Closed, Open, Expanded }

class AnchoredState(val confirmChange: (Any?) -> Any?) {
    val currentValue = MutableStateFlow<Any?>(ExpandState.Open)
}

class ExpandableController(val anchoredState: AnchoredState) {
    val swipeableState: AnchoredState get() = anchoredState
}

/** Collapses the sheet: its anchored state settles on Closed. */
class CollapseTask(private val controller: ExpandableController, private val completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.anchoredState.currentValue.value = ExpandState.Closed
    }
}

class DensityHolder {
    var density: DensityScope? = null
}
