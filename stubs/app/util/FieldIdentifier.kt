// Stand-in for the payments SDK's IdentifierSpec (shrunk name): the key of a form field.
package app.util

data class FieldIdentifier(val v1: String)
