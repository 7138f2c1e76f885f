// The step-up screen's body (kind 3: by the payload's Async, a spinner, the loaded body or the error with its close
// action), the restart of StepUpContent (kind 10) and the theme wrapper's content (12) and restart (13).
package screens

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.emit
import app.paymentchoice.BoundMethodReference
import app.verification.StepUpPayload
import app.verification.TopBarCallbacks
import app.verification.UiUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState

class StepUpBodyLambda(
    private val state: LinkStepUpVerificationState, private val onCloseFromErrorClick: BoundMethodReference, private val changed: Int,
    private val scrollPosition: ScrollState, private val onClickableTextClick: BoundMethodReference, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Success renders the loaded body with the verification and resend states and the payload
        // cast to StepUpPayload; the captured flags are shifted three bits left and masked before
        // being passed on. Fail emits an Error node whose click hands the error to the close
        // callback. Any other state emits a Loading node.
        when (val payload = state.payload) {
            is Success -> UiUtils.StepUpLoadedBody(
                state.confirmVerification, state.resendOtp, scrollPosition, payload.value as StepUpPayload, onClickableTextClick, composer,
                (changed shl 3) and 0xe000
            )
            is Fail -> composer.emit("Error", text = payload.error.message, setup = { onClick = { onCloseFromErrorClick(payload.error) } })
            else -> composer.emit("Loading")
        }
    }
}

class StepUpContentRestart(
    private val state: LinkStepUpVerificationState, private val topBarCallbacks: TopBarCallbacks, private val onCloseFromErrorClick: BoundMethodReference,
    private val onClickableTextClick: BoundMethodReference, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Calls StepUpContent again with the captured state, callbacks and flags, with the low bit set
     * so the call is not skipped.
     */
    override fun invoke(composer: Composer, force: Int) = UiUtils.StepUpContent(
        state, topBarCallbacks, onCloseFromErrorClick, onClickableTextClick, composer, updateChangedFlags(changed or 1)
    )
}

/**
 * One class serves two call sites, chosen by kind: the theme wrapper's content and its restart
 * block.
 */
class ThemedContentLambda(private val content: composition.ComposableBlock, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Kind 12 runs the wrapped content directly, masking the flags with 0xe, which keeps bits
        // 1 to 3 and clears the force bit; any other kind composes ThemedContent again around the
        // same content with forced flags.
        if (kind == 12) content(composer, changed and 0xe) else UiUtils.ThemedContent(content, composer, updateChangedFlags(changed or 1))
    }
}
