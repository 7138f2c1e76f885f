// Stand-in for the payments SDK's CustomerSheetActivity: k() gives its view model.
package com.stripe.android.customersheet

class CustomerSheetActivity(private val viewModel: H6.f0_2) {
    fun k() = viewModel

    companion object {
        @JvmField val f = Companion
    }
}
