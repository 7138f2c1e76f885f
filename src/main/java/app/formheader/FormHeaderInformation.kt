package app.formheader

/** The header shown above a payment form. */
data class FormHeaderInformation(val title: String)
