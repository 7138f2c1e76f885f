// Stand-in for the bank-linking SDK's host view model: it records how the sheet was closed.
package com.stripe.android.financialconnections.presentation

class FinancialConnectionsSheetNativeViewModel {
    var closed = false
        private set
    var closeError: Throwable? = null
        private set

    fun onCloseClick() {
        closed = true
    }

    fun onCloseFromErrorClick(error: Throwable) {
        closed = true
        closeError = error
    }
}
