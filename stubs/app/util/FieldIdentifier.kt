// Stand-in for the payments SDK's IdentifierSpec constants used here.
package app.util

object FieldIdentifier {
    @JvmField
    val addressLine = "billing_details[address][line1]"
}
