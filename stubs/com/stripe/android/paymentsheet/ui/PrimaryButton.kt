// Stand-in for the payments SDK's PrimaryButton (e = its lock icon resource).
package com.stripe.android.paymentsheet.ui

class PrimaryButton(@JvmField val e: Int)
