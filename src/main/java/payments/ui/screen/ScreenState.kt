package payments.ui.screen

/** The payment sheet's screens, with what each shows. */
sealed class ScreenState(
    private val canGoBack: Boolean,
    private val buyButton: Boolean,
    private val continueButton: Boolean,
) {
    fun canNavigateBack(): Boolean = canGoBack
    fun showsBuyButton(): Boolean = buyButton
    fun showsContinueButton(): Boolean = continueButton

    /** A form opened from the saved list, so back returns there. */
    object PaymentForm : ScreenState(true, true, true)
    /** The first form, when nothing is saved. */
    object EmptyForm : ScreenState(false, true, true)
    object FormWithDetails : ScreenState(true, true, true)
    object Loading : ScreenState(false, false, false)
    object Processing : ScreenState(false, false, false)
    object SavedMethods : ScreenState(false, true, false)
    object Confirming : ScreenState(false, false, false)
    object ManageSaved : ScreenState(true, false, false)
}
