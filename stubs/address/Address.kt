// Stand-in for payments-SDK address types: the address fields by code, and an address type that offers
// autocomplete in some countries (its click opens the autocomplete screen, as a ClickableRow).
package address

import items.ClickableRow

enum class AddressFieldType(val code: String) {
    Name("name"), Line1("line1"), Line2("line2"), City("city"), State("state"), PostalCode("postal_code"), Phone("phone")
}

class AutocompleteAddressType(val countries: Set<String>, val googleApiKey: String?, onNavigation: () -> Unit) :
    ClickableRow(onNavigation) {
    fun supportsAutocomplete(country: String?, placesAvailable: Any?): Boolean =
        country in countries && googleApiKey != null && placesAvailable == true
}
