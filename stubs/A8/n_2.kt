// Stand-in for a shrunk merged restart lambda (only the kind called): 6 re-runs PayWithLinkText.
package A8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import message.PayWithLinkText

class n_2(private val rowScope: B.e0_2, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedArg: Int) = PayWithLinkText(rowScope, composer, updateChangedFlags(changed or 1))
}
