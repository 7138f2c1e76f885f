// Stand-in for a form field entry passed to a form callback.
package forms

data class FormEntry(val value: String)
