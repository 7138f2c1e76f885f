// Restart of the step-up loaded body (kind 5).
package steps

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.paymentchoice.BoundMethodReference
import app.verification.StepUpPayload
import app.verification.UiUtils
import mavericks.AsyncValue

/**
 * Captures every argument of one StepUpLoadedBody call so that Compose can invoke this block later
 * to compose that body again.
 */
class StepUpBodyRestart(
    private val submitState: AsyncValue, private val resendState: AsyncValue, private val scrollPosition: ScrollState,
    private val payload: StepUpPayload, private val onClickableTextClick: BoundMethodReference, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Makes the same call with the captured submit and resend states; the flags get the low force
     * bit and pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.StepUpLoadedBody(
        submitState, resendState, scrollPosition, payload, onClickableTextClick, composer, updateChangedFlags(changed or 1)
    )
}
