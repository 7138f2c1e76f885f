// Stand-in for the payments SDK's card form controller (shrunk): m the last scanning flag, e whether the extra field
// is hidden, g that field, k_2 the initial values, b the scanned values.
package com.stripe.android.uicore.elements

import app.util.F0_2
import app.util.FieldIdentifier

class a_2(
    @JvmField var m: Boolean?, @JvmField val e: Boolean, @JvmField val g: F0_2,
    @JvmField val k_2: Map<FieldIdentifier, Any?>, @JvmField val b: Map<FieldIdentifier, String?>,
)
