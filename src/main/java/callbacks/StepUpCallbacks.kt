// The step-up screen's composable lambdas that call back into UiUtils: the pane's top bar (app.dispatch.ComposeLambda
// kind 24) and the restarts of VerificationDescription (kind 4) and EmailRow (kind 8).
package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.paymentchoice.BoundMethodReference
import app.verification.UiUtils

/**
 * The top bar slot reuses the shared compose lambda type; only its kind number sets it apart.
 */
typealias TopBarSlot = app.dispatch.ComposeLambda

/**
 * Holds the email so the verification description can be redrawn alone when its scope is
 * invalidated.
 */
class TextRestart(private val email: String, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Or-ing 1 into the saved flags forces the restarted call to recompose rather than skip.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.VerificationDescription(email, composer, updateChangedFlags(changed or 1))
}

/**
 * Captures every EmailRow argument, including the resend flag and the bound click reference, so
 * the row can be redrawn on its own.
 */
class EmailRowRestart(
    private val email: String, private val isResending: Boolean, private val onClick: BoundMethodReference, private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        UiUtils.EmailRow(email, isResending, onClick, composer, updateChangedFlags(changed or 1))
}

/**
 * Restart block of the payment-methods row; it has no kind and also carries the image loader and
 * the optional scroll state.
 */
class PaymentMethodsRowRestart(
    private val paymentMethods: List<*>, private val selectedIndex: Int, private val isEnabled: Boolean,
    private val onItemSelected: (Any?) -> Any?, private val imageLoader: images.ImageLoader, private val modifier: androidx.compose.ui.Modifier,
    private val listState: lists.ListScrollState?, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The arguments go back in the row's parameter order, with the composer and the forced flags
     * last.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.PaymentMethodsRow(
        paymentMethods, selectedIndex, isEnabled, onItemSelected, imageLoader, modifier, listState, composer, updateChangedFlags(changed or 1)
    )
}
