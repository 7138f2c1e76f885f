// Stand-in for the payments SDK's CardBrandView: its state flow (shrunk b).
package com.stripe.android.view

import brandview.BrandViewState
import kotlinx.coroutines.flow.MutableStateFlow

class CardBrandView {
    @JvmField val b = MutableStateFlow(BrandViewState())
}
