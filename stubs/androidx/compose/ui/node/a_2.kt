// Stand-in for Compose UI's LayoutNode under its shrunk name: D = layout delegate (measure / lookahead passes),
// C = node chain (f = head), Q = requestRemeasure$default, U = the density setter.
package androidx.compose.ui.node

import modifier.ModifierNode

@Suppress("ClassName")
class a_2 {
    @JvmField
    val D = LayoutDelegate()

    @JvmField
    val C = NodeChain()

    var density: units.Density? = null
        private set

    // A new density asks for a new measure.
    fun U(value: units.Density) {
        if (value != density) {
            density = value
            Q(this, false, 3)
        }
    }

    class LayoutDelegate {
        var measurePending = false
        val measurePass = Pass()
        var lookaheadPass: Pass? = null
    }

    class Pass {
        var layoutPending = false
    }

    class NodeChain {
        @JvmField
        var f: ModifierNode = ModifierNode()
    }

    companion object {
        @JvmStatic
        fun Q(node: a_2, forceRequest: Boolean, mask: Int) {
            node.D.measurePending = true
        }
    }
}
