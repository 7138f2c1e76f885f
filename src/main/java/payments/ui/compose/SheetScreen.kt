package payments.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.ui.SheetViewModel

/** A screen of the payment sheet: how it shows and what it renders. */
interface SheetScreen {
    fun isVisible(): Boolean
    fun isEnabled(): Boolean
    fun isDismissible(): Boolean
    fun shouldAnimate(isVisible: Boolean): Boolean

    @Composable
    fun Render(viewModel: SheetViewModel, modifier: Modifier)
}
