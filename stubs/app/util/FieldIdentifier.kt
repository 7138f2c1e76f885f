// Stand-in for the payments SDK's IdentifierSpec (also app.util.N): a form field's API key and where its value goes.
package app.util

import elements.ApiDestination
import elements.LocalDestination
import elements.ParameterDestination

data class FieldIdentifier(
    val key: String,
    val ignored: Boolean = false,
    val destination: ParameterDestination = ApiDestination.Params
) {
    companion object {
        val name = FieldIdentifier("billing_details[name]")
        val email = FieldIdentifier("billing_details[email]")
        val phone = FieldIdentifier("billing_details[phone]")
        val line1 = FieldIdentifier("billing_details[address][line1]")
        /** The address line the autocomplete icon sits on (callbacks DispatchLambda kind 20). */
        val addressLine = line1
        val line2 = FieldIdentifier("billing_details[address][line2]")
        val city = FieldIdentifier("billing_details[address][city]")
        val state = FieldIdentifier("billing_details[address][state]")
        val country = FieldIdentifier("billing_details[address][country]")
        /** Shrunk name of country (app.util.N.B). */
        val B = country
        val postalCode = FieldIdentifier("billing_details[address][postal_code]")
        val saveForFutureUse = FieldIdentifier("save_for_future_use")
        val cardBrand = FieldIdentifier("card[brand]")
        val blikCode = FieldIdentifier("blik[code]", destination = ApiDestination.Options)
        val konbiniConfirmationNumber = FieldIdentifier("konbini[confirmation_number]", destination = ApiDestination.Options)
        val bacsMandateAccepted = FieldIdentifier("bacs_debit[confirmed]", destination = LocalDestination.Extras)
    }
}
