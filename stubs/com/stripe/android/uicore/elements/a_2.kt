// Stand-in for the payments SDK's AddressElement (shrunk name): the per-country field table (l_2), the address
// type (c), places availability (d), the raw values applied to the fields (b) and the country selection (j.c.o).
package com.stripe.android.uicore.elements

@Suppress("ClassName")
class a_2(@JvmField val l_2: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val b: Map<*, *>) {
    @JvmField
    val j = CountryElement()

    class CountryElement {
        @JvmField
        val c = CountryController()
    }

    class CountryController {
        @JvmField
        val o = CountrySelection()
    }

    class CountrySelection {
        var country: String? = null
            private set

        fun n(value: String) {
            country = value
        }
    }
}
