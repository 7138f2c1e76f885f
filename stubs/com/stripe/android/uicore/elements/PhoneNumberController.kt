// Stand-in for the payments SDK's PhoneNumberController (b = show the label as optional).
package com.stripe.android.uicore.elements

class PhoneNumberController(@JvmField val b: Boolean)
