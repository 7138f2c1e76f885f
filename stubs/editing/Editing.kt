// Stand-in for Compose's ImeAction and ImeOptions; EditValue is Compose's TextFieldValue (app.textinput.TextFieldValue).
package editing

typealias EditValue = app.textinput.TextFieldValue

data class ImeActionCode(val value: Int)

class ImeSettings(val imeAction: Int)
