// Stand-in for Compose's Placeable.PlacementScope under its shrunk name.
package layout

abstract class PlacementScope {
    companion object {
        @JvmStatic
        fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
            placeable.x = x
            placeable.y = y
            placeable.zIndex = zIndex
        }
    }
}

// Compose's Placeable: where it was placed.
class Placeable {
    var x = 0
    var y = 0
    var zIndex = 0f
}
