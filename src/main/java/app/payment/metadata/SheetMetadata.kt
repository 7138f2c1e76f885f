package app.payment.metadata

import app.elements.FormField

/** The sheet's loaded payment methods, each with its form fields, in display order. */
class SheetMetadata(val formElements: Map<String, List<FormField>>) {
    fun paymentMethods(): List<String> = formElements.keys.toList()
}
