// Stand-in for Compose foundation's Row/Box/Column measure policies and Arrangement values under shrunk holder
// names (the member spellings of UiUtils.kt and ComposeViewUtils.kt); a policy names the node kind it lays out.
package layout

import androidx.compose.runtime.Composer
import layouts.MeasurePolicy

open class HorizontalArrangement(private val name: String) {
    override fun toString() = name
}

class SpacedArrangement(val space: Float) : HorizontalArrangement("spacedBy($space)")

object Arrangements {
    @JvmField val start = HorizontalArrangement("Start")
    @JvmField val START = start
    @JvmField val top: Any = "Top"
}

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer) = MeasurePolicy("Row", arrangement, alignment)
    @JvmStatic fun create(arrangement: Any, alignment: Any, composer: Composer) = rowMeasurePolicy(arrangement, alignment, composer)
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Any, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicy("Box", propagateMinConstraints, alignment)
    @JvmStatic fun remember(alignment: Any, propagateMinConstraints: Boolean, composer: Composer) =
        boxMeasurePolicy(alignment, propagateMinConstraints, composer)
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer) = MeasurePolicy("Column", arrangement, alignment)
}

/** The inline layout's closing groups (groups.GroupUtil.endGroups) followed by the restart group's end. */
object LayoutGroups {
    @JvmStatic
    fun endLayout(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean): androidx.compose.runtime.RecomposeScopeImpl? {
        val impl = composer as runtime.RuntimeComposer
        groups.GroupUtil.endGroups(impl, a, b, c, d)
        return impl.endRestartGroup()
    }
}
