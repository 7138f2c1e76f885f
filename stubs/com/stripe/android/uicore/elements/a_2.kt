// Stand-in for the payments SDK's form controllers under one shrunk name: as the card form, m the last scanning flag,
// e whether the extra field is hidden, g that field, k_2 the initial values, b the scanned values; as the address
// element, l_2 the per-country field table, c the address type, d places availability, b the raw values applied to
// the fields and j.c.o the country selection.
package com.stripe.android.uicore.elements

import app.util.F0_2
import app.util.FieldIdentifier

@Suppress("ClassName")
class a_2(
    @JvmField var m: Boolean?, @JvmField val e: Boolean, @JvmField val g: F0_2,
    @JvmField val k_2: Map<FieldIdentifier, Any?>, @JvmField val b: Map<FieldIdentifier, String?>,
    @JvmField val l_2: Any? = null, @JvmField val c: Any? = null, @JvmField val d: Any? = null,
) {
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
