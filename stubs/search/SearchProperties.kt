// Stand-ins for the state properties that Mavericks' execute writes an async result into.
package search

import viewmodel.StateProperty

object SearchProperties {
    @JvmField val results = StateProperty("results")
}
