/*
 * Supplies the content of a row layout slot as a three-argument composable function. Given the
 * scope, composer and change mask, it either skips or draws one payment method icon from the
 * stored index, label, row state and enabled flag.
 */
package app.dispatch

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import rowlayout.RowLayoutScope
import rows.RowItem
import state.RuntimeComposer
import uikit.ModifierBase

internal class RowButtonLambda(
    @JvmField val index: Int,
    @JvmField val label: String,
    @JvmField val state: RowItem,
    @JvmField val enabled: Boolean,
) : Lambda<Unit>(3), (RowLayoutScope, Composer, Int) -> Unit {

    /**
     * (changed and 81) == 16 holds only when bit 4 is set and bits 0 and 6 are clear. A mask of 18
     * gives 16 and may skip, while 17 gives 17 and always draws.
     */
    override fun invoke(rowScope: RowLayoutScope, composer: Composer, changed: Int) {
        // Skips when the inputs are unchanged and the composer allows skipping.
        if ((changed and 81) == 16 && (composer as RuntimeComposer).canSkip()) {
            composer.skipRemaining()
        } else {
            // The modifier comes from passing ModifierBase.instance and 20 to c_2.m, and it is
            // rebuilt on every call that does not skip.
            val modifier: Modifier = androidx.compose.foundation.layout.c_2.m(ModifierBase.instance, 20)
            com.google.android.gms.common.api.PaymentMethodIcon(index, label, state, enabled, modifier)
        }
    }
}
