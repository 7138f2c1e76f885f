package clicks

import actions.Action
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier

/**
 * Modifier.clickableSingle's factory (kind 0): a clickable that passes on one click and drops the clicks that follow
 * it within [WINDOW_MS], so a double tap acts once.
 */
class SingleClickFactory(
    private val enabled: Boolean, private val onClickLabel: String?, private val role: Any?, private val onClick: Action,
    private val kind: Int,
) : (Modifier, Composer, Int) -> Modifier {
    private class LastClick(var at: Long = Long.MIN_VALUE)

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val last = composer.cache(false) { LastClick() }
        return modifier.clickable(enabled, onClickLabel) {
            val now = System.nanoTime() / 1_000_000
            if (last.at == Long.MIN_VALUE || now - last.at >= WINDOW_MS) {
                last.at = now
                onClick()
            }
        }
    }

    companion object {
        const val WINDOW_MS = 500L
    }
}
