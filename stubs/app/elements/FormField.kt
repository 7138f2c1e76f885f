// Stand-in for the payments SDK's form element: whether the customer can enter anything in it.
package app.elements

class FormField(private val allowsUserInput: Boolean) {
    fun hasUserInput(): Boolean = allowsUserInput
}
