package app.verification

import androidx.compose.ui.platform.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mavericks.AsyncLoading
import mavericks.AsyncValue

/** The step-up body's focus request (once, on entry). */
typealias FocusRequestEffect = RequestFocusCoroutine

/** The loaded step-up payload: its email and OTP element. */
typealias StepUpPayload = VerificationStep

/** The step-up top bar's close action: closes the sheet through its parent view model. */
class TopBarCallbacks(private val parentViewModel: FinancialConnectionsSheetNativeViewModel) : () -> Unit {
    override fun invoke() = parentViewModel.onCloseClick()
}

/** Click handlers for texts whose annotations lead nowhere. */
object NoOpClicks {
    @JvmField
    val forDescription: (String) -> Unit = {}

    @JvmField
    val forTitle: (String) -> Unit = {}
}

/** The step-up screen's back handler: back presses are swallowed. */
object BackIgnored {
    @JvmField
    val instance: () -> Unit = {}
}

/** While a code is being submitted the field loses focus and the keyboard is hidden. */
@Suppress("UNUSED_PARAMETER")
class KeyboardHideEffect(
    private val submitState: AsyncValue,
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (submitState is AsyncLoading) {
            focusManager.clearFocus(true)
            keyboard?.hide()
        }
    }
}
