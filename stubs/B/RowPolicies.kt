// Shrunk holders of Compose foundation's row layout: d0_2.a the row measure policy, j_2.f Arrangement.Start,
// c Arrangement.Top, g_2 Arrangement.spacedBy.
package B

import androidx.compose.runtime.Composer

class RowMeasurePolicy(val arrangement: Any, val alignment: Any) {
    override fun toString() = "Row"
}

object d0_2 {
    @JvmStatic
    fun a(arrangement: Any, alignment: Any, composer: Composer) = RowMeasurePolicy(arrangement, alignment)
}

object j_2 {
    @JvmField val f: Any = "Start"
    @JvmField val c: Any = "Top"
}

data class g_2(val space: Float)
