// Stand-in for the payments SDK's FormFieldEntry: a field's text and whether it is complete.
package formentry

data class FieldEntry(val value: String?, val isComplete: Boolean = false)
