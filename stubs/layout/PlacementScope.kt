// Stand-in: the shrunk code's names for Compose's Placeable and PlacementScope (app.layout.Placeable).
package layout

typealias Placeable = app.layout.Placeable
typealias PlacementScope = app.layout.Placeable.PlacementScope
