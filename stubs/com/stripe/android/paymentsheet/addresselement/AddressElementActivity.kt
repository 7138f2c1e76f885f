// Stand-in for the payments SDK's address element activity (a host the result is handed back from).
package com.stripe.android.paymentsheet.addresselement

open class AddressElementActivity : androidx.activity.ComponentActivity()
