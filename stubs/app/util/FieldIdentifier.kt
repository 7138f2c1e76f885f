// Stand-in for the payments SDK's IdentifierSpec: a form field's API key.
package app.util

data class FieldIdentifier(val key: String)
