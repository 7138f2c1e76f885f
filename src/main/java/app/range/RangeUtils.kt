package app.range

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit
import app.dispatch.RangeState
import app.fields.FieldSpec
import app.labels.LabelSource

/** Range composables, in decompiled form (explicit composer and flags): content, a field block, a label. */
object RangeUtils {
    @JvmStatic
    fun RangeContent(state: RangeState, composer: Composer, changed: Int) { composer.emit("RangeContent", text = state.text) }

    @JvmStatic
    fun RangeBlock(spec: FieldSpec, composer: Composer, changed: Int) { composer.emit("RangeBlock", text = spec.label) }

    @JvmStatic
    fun RangeLabel(source: LabelSource, composer: Composer, changed: Int) { composer.emit("Text", text = source.text) }
}
