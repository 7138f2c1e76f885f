// Stand-in for the payments SDK's card-scan activity (no camera; the screen only).
package com.stripe.android.ui.core.cardscan

import android.app.Activity

open class CardScanActivity : Activity()
