/*
 * Sheet screen that is always visible and enabled but never dismissible, asks for animation
 * whatever the visibility, and renders the form content backed by the given bin-range cache.
 */
package payments.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.ui.SheetViewModel
import payments.bin.BinRangeCache
import payments.ui.form.FormContent

class BinRangeEffect(
    private val binRangeCache: BinRangeCache,
) : SheetScreen {
    override fun isVisible(): Boolean = true
    override fun isEnabled(): Boolean = true
    override fun isDismissible(): Boolean = false
    override fun shouldAnimate(isVisible: Boolean): Boolean = true

    @Composable
    override fun Render(
        viewModel: SheetViewModel,
        modifier: Modifier,
    ) {
        FormContent(binRangeCache)
    }
}
