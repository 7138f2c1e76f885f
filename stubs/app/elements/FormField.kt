// Stand-in for the payments SDK's form element: the field it collects, if any, and whether the customer can enter
// anything in it.
package app.elements

import app.util.FieldIdentifier

class FormField(private val allowsUserInput: Boolean, val identifier: FieldIdentifier? = null) {
    fun hasUserInput(): Boolean = allowsUserInput
}
