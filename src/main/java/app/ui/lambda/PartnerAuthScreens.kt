/*
 * Lays out the partner-auth screen as a restartable Compose group: a tagged column of texts and
 * buttons wired to the caller's callbacks, plus a bottom sheet with a retry button while the sheet
 * is visible. The restart scope re-runs the call with the same arguments.
 */
package app.ui.lambda

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.testTag
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState
import material.BottomSheetState
import screens.ScreenViewModel
import java.io.Serializable

/** What the partner-auth screen was opened with. */
data class PartnerAuthArgs(val title: String) : Serializable

object PartnerAuthScreens {
    /**
     * The bank's partner-auth screen: title, institution, continue and cancel; "Learn more" sends the state to
     * [onEvent]; while the sheet shows, it offers a retry.
     */
    @JvmStatic
    fun partnerAuthContent(
        sheet: BottomSheetState, state: SharedPartnerAuthState, onEvent: (Any?) -> Unit, onContinue: () -> Unit,
        onCancel: () -> Unit, onRetry: () -> Unit, args: PartnerAuthArgs, viewModel: ScreenViewModel,
        composer: Composer, changed: Int,
    ) {
        val c = composer.startRestartGroup(-1064612845)
        // The partner_auth test tag lets UI tests find the column.
        c.emit("Column", Modifier.testTag("partner_auth")) {
            c.emit("Text", text = args.title)
            c.emit("Text", text = state.institutionName)
            // Learn more passes the whole partner-auth state to onEvent, not a fixed event value.
            c.emit("Text", Modifier.clickable { onEvent(state) }, "Learn more")
            c.emit("Button", Modifier.clickable(onClick = onContinue), "Continue")
            c.emit("Button", Modifier.clickable(onClick = onCancel), "Cancel")
            // The sheet and its retry button are emitted only while sheet.isVisible is true when
            // this composes.
            if (sheet.isVisible) c.emit("BottomSheet") { c.emit("Button", Modifier.clickable(onClick = onRetry), "Retry") }
        }
        // endRestartGroup returns null when nothing can invalidate the group. Otherwise the scope
        // gets a lambda that re-runs the screen with the captured arguments and changed flags.
        c.endRestartGroup()?.updateScope(
            PartnerAuthScreenLambda(sheet, state, onEvent, onContinue, onCancel, onRetry, args, viewModel, changed)
        )
    }
}
