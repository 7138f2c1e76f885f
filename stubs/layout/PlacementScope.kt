// Stand-in for Compose's Placeable.PlacementScope under its shrunk name.
package layout

abstract class PlacementScope
