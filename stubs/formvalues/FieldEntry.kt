// Stand-in for the payments SDK's FormFieldEntry: a field's value and whether it is complete.
package formvalues

data class FieldEntry(val value: String?, val isComplete: Boolean = false)
