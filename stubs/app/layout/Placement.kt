// Stand-in for Compose's Placeable (size and where it was placed), its PlacementScope (parent width and direction;
// relative placement mirrors x in Rtl), MeasureScope (density, direction, roundToPx) and Measurable.
package app.layout

import app.unit.LayoutDirection
import kotlin.math.roundToInt

class Placeable(val width: Int = 0, val height: Int = 0) {
    var x = 0
    var y = 0
    var zIndex = 0f
    var withLayer = false

    open class PlacementScope(val parentWidth: Int = 0, val parentLayoutDirection: LayoutDirection = LayoutDirection.Ltr) {
        companion object {
            @JvmStatic
            fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
                placeable.x = x
                placeable.y = y
                placeable.zIndex = zIndex
            }

            @JvmStatic
            fun placeRelative(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
                val left = if (scope.parentLayoutDirection == LayoutDirection.Ltr) x else scope.parentWidth - placeable.width - x
                place(placeable, left, y, 0f)
            }

            @JvmStatic
            fun placeRelativeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) {
                placeRelative(scope, placeable, x, y)
                placeable.withLayer = true
            }

            // The layer block is the default (null) here; mask is the $default bit set.
            @JvmStatic
            fun placeWithLayer(scope: PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) {
                place(placeable, x, y, 0f)
                placeable.withLayer = true
            }
        }
    }
}

open class MeasureScope(val density: Float = 1f, val layoutDirection: LayoutDirection = LayoutDirection.Ltr) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()
}

fun interface Measurable {
    fun parentData(): Any?
}
