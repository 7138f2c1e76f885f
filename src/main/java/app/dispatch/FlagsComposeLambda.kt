package app.dispatch

import androidx.compose.runtime.Composer
import app.editor.EditorScreens
import app.runtime.ChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that re-runs [EditorScreens.FlagsRow] with the captured
 * flags and label and updated [changedFlags].
 */
class FlagsComposeLambda(
    @JvmField val changedFlags: Int,
    @JvmField val label: String,
    @JvmField val isActive: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val isSelected: Boolean,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The three booleans go first and label fourth, which is not constructor order. Bit 0 is
        // always set on the flags passed on.
        EditorScreens.FlagsRow(isActive, isEnabled, isSelected, label, p1 as Composer, ChangedFlags.update(changedFlags or 1))
        return Unit
    }
}
