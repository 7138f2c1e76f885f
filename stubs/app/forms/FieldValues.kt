// Shrunk name of the payments SDK's FormFieldValues.
package app.forms

typealias FieldValues = formmodel.FormFieldValues
