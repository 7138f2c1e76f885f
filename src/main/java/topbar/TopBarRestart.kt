// Restart of the bank-linking top bar.
package topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.verification.UiUtils

/**
 * Restart block that calls FinancialTopBar again with the captured arguments; defaults is
 * forwarded unchanged, while changed gets the low force bit set before updateChangedFlags.
 */
class TopBarRestart(
    private val reducedBranding: Boolean, private val elevation: Float, private val allowBack: Boolean, private val onCloseClick: () -> Unit,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiUtils.FinancialTopBar(
        reducedBranding, elevation, allowBack, onCloseClick, composer, updateChangedFlags(changed or 1), defaults
    )
}
