// Stand-in for Compose layout modifier nodes and helpers named in app.boxwithconstraints: offset nodes (Dp offsets,
// InsetPlacement is the same node; a lambda offset), the padding-values modifier, and the Row/Column measure helper,
// its result and per-child parent data (orientation 1 is horizontal).
package app.boxwithconstraints

import app.alignment.CrossAxisAlignment
import app.layout.MeasureScope
import app.layout.Measurable
import app.layout.Placeable
import app.unit.IntOffset
import app.unit.LayoutDirection

class AlignedPlacement(val offsetX: Float, val offsetY: Float, val rtlAware: Boolean)

typealias InsetPlacement = AlignedPlacement

class LambdaPlacement(val offset: (MeasureScope) -> IntOffset, val rtlAware: Boolean)

class PaddingValues(val start: Float, val top: Float, val end: Float, val bottom: Float) {
    fun calculateLeftPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) start else end
}

class PaddingModifier(val paddingValues: PaddingValues)

class RowMeasureState(
    val placeables: Array<Placeable?>,
    val measurables: List<Measurable>,
    val crossAxisAlignment: CrossAxisAlignment,
    val orientation: Int,
) {
    fun crossAxisSize(placeable: Placeable) = if (orientation == 1) placeable.height else placeable.width
}

class RowMeasureResult(val endIndex: Int, val crossAxisSize: Int, val mainAxisPositions: IntArray)

class RowColumnParentData(val crossAxisAlignment: CrossAxisAlignment?)
