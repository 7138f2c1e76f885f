/*
 * Holds the Google Pay button's restart block, which recomposes ComposeViewUtils.GooglePayButton
 * with its captured arguments, and the sheet lambda that shows the test-mode banner based on the
 * top-bar state.
 */
package sheet

import actions.Action
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.ComposeViewUtils
import button.PayButtonType
import googlepay.PaymentAmount
import paymentsheet.TopBarState

class GooglePayButtonRestart(
    private val enabled: Boolean, private val buttonType: PayButtonType, private val amount: PaymentAmount,
    private val shouldSelectAddGoogleCard: Boolean, private val onClick: Action, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ComposeViewUtils.GooglePayButton(
        enabled, buttonType, amount, shouldSelectAddGoogleCard, onClick, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/** Merged content lambdas of the sheet; kind 29 is the top bar's title: the test-mode banner outside live mode. */
class SheetLambdas(private val state: TopBarState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing is emitted when showTestModeLabel is false; the banner is always given 0 rather
        // than the incoming changed flags.
        if (state.showTestModeLabel) ComposeViewUtils.TestModeBanner(0, composer)
    }
}
