// Shrunk holders of Compose foundation's column and box layouts: A_2.a the column measure policy, t_2.c the box
// measure policy, B_2.a ColumnScopeInstance, Q_2.b a fill-max-width modifier.
package B

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LayoutPolicy(val kind: String, val arrangement: Any?, val alignment: Any) {
    override fun toString() = kind
}

object A_2 {
    @JvmStatic
    fun a(arrangement: Any, alignment: Any, composer: Composer) = LayoutPolicy("Column", arrangement, alignment)
}

object t_2 {
    @JvmStatic
    fun c(alignment: Any, propagateMinConstraints: Boolean, composer: Composer) = LayoutPolicy("Box", null, alignment)
}

object B_2 {
    @JvmField val a: ColumnScope = object : ColumnScope {}
}

object Q_2 {
    @JvmField val b: Modifier = Modifier.Element("fillMaxWidth")
}
