// Shrunk name of the payments SDK's IdentifierSpec (app.util.FieldIdentifier).
package app.util

typealias N = FieldIdentifier
