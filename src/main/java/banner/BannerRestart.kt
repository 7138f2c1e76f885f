/*
 * Re-runs the test-mode banner composable when Compose restarts its scope, using the saved changed
 * flags.
 */
package banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.ComposeViewUtils

/** Restart block of the test-mode banner (kind 1). */
class BannerRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Setting bit 1 marks the call as forced, so the banner recomposes instead of skipping.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeViewUtils.TestModeBanner(updateChangedFlags(changed or 1), composer)
}
