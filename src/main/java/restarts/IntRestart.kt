// Restart of a parameterless step-up composable: kind 17 LinkStepUpVerificationScreen, 18 VerificationTitle.
package restarts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.verification.UiUtils

class IntRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        if (kind == 17) UiUtils.LinkStepUpVerificationScreen(flags, composer) else UiUtils.VerificationTitle(flags, composer)
    }
}
