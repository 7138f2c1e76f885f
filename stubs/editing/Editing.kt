// Stand-in for Compose's TextFieldValue (selection and composition packed ranges), ImeAction and ImeOptions.
package editing

class EditValue(val text: String, val selection: Long, val composition: Long?)

data class ImeActionCode(val value: Int)

class ImeSettings(val imeAction: Int)
