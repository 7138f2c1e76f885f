// Stand-in for the payments SDK's card number field; P is a shrunk field read through a supplier.
package com.stripe.android.view

import android.content.Context

open class CardNumberEditText(context: Context) : android.widget.EditText(context) {
    @JvmField
    var P: Any? = null
}
