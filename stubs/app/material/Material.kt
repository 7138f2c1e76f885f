// Stand-in: other names for Material's DrawerState and DrawerValue (drawers.*), and BadgedBox's offsets (under the
// name TabIndicatorDimens).
package app.material

typealias ExpandableController = drawers.ExpandableController
typealias ExpandState = drawers.ExpandState

object TabIndicatorDimens {
    const val radius = 4f
    const val wideOffset = -4f
    const val defaultOffset = -6f
}
