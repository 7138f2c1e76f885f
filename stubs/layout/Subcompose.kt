// Stand-in for Compose's SubcomposeLayout state: the slots by id and the root layout node.
package layout

import androidx.compose.ui.node.a_2

class SlotInfo {
    var forceRecompose = false
}

class SubcomposeHost(val root: a_2) {
    val slots = LinkedHashMap<Any?, SlotInfo>()

    fun state() = this
}
