// Stand-in for a payments-SDK form field value (shrunk name): the text a field shows.
package fields

data class FieldValue(val text: String)
