// Stand-in: other names for Material's DrawerState and DrawerValue (app.material).
package drawers

typealias ExpandableController = app.material.ExpandableController
typealias ExpandState = app.material.ExpandState
