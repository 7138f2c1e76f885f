// Stand-in for the payments SDK's placeholder form fields (PlaceholderSpec.PlaceholderField) and the billing
// elements they become: name, email, phone, address (with or without its country field) and the SEPA mandate text.
package elements

import app.util.FieldIdentifier

enum class FieldKind { Name, Email, Phone, BillingAddress, BillingAddressWithoutCountry, SepaMandate, Unknown }

class NameElement : FormElement {
    val identifier = FieldIdentifier.name
}

class EmailElement : FormElement {
    val identifier = FieldIdentifier.email
}

class PhoneElement : FormElement {
    val identifier = FieldIdentifier.phone
}

// The decompiled call keeps the synthetic-default form: the defaults mask follows the given arguments.
class AddressElement(countryCodes: Any?, rawValues: Any?, val hideCountry: Boolean, defaults: Int) : FormElement {
    val identifier = FieldIdentifier("billing_details[address]")
}

class MandateTextElement(val stringRes: Int, val identifier: FieldIdentifier) : FormElement
