package payments.ui.compose

/** The sheet's primary button: label, click, enabled, and whether the lock icon shows. */
data class CardFieldState(
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val lockVisible: Boolean,
)
