// Stand-in for a shrunk merged restart lambda (only the kind called): 6 re-runs LabelWithText.
package B

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import message.LabelWithText

class v_2(private val rowScope: e0_2, private val label: String, private val changed: Int, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedArg: Int) = LabelWithText(rowScope, label, composer, updateChangedFlags(changed or 1))
}
