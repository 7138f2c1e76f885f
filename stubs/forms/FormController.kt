// Stand-in for a payments-SDK form type (shrunk name).
package forms

data class FormController(val id: String)

// The OTP field's controller and its identifier factory.
class ElementController

object IdentifierFactory {
    @JvmStatic
    fun create(value: String): String = value
}
