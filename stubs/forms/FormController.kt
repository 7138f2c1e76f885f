// Stand-in for a payments-SDK form type (shrunk name).
package forms

data class FormController(val id: String)
