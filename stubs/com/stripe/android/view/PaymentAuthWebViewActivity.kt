// Stand-in for the payments SDK's 3DS web-view activity.
package com.stripe.android.view

import android.app.Activity

open class PaymentAuthWebViewActivity : Activity()
