// Stand-in: another name for the payments SDK's FormFieldEntry (formvalues.FieldEntry).
package formentry

typealias FieldEntry = formvalues.FieldEntry
