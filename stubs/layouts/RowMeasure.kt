// Stand-in for Compose foundation's Row measure policy (rowMeasurePolicy) and Arrangement.Start, under shrunk names.
package layouts

import androidx.compose.runtime.Composer

class MeasurePolicy(val kind: String, val arrangement: Any, val alignment: Any)

object Arrangements {
    @JvmField val ROW: Any = "Start"
}

object RowMeasure {
    @JvmStatic
    fun measurePolicy(arrangement: Any, alignment: Any, composer: Composer) = MeasurePolicy("Row", arrangement, alignment)
}
