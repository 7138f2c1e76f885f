package payments.custom

/** The merchant's override of the primary button while a custom method is selected. */
class CustomButtonState(
    val type: ButtonType?,
    val action: (() -> Unit)?,
    val isProcessing: Boolean,
    val isEnabled: Boolean,
)

enum class ButtonType { Confirm, Update }
