// Stand-in for the payments SDK's IdentifierSpec.Generic factory (app.util.FieldIdentifier).
package app.util

object FieldIds {
    @JvmStatic
    fun create(key: String) = FieldIdentifier(key)
}
