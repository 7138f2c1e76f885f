// Stand-in for the Financial Connections account picker state: the payload, flags and the selected ids.
package com.stripe.android.financialconnections.features.accountpicker

data class AccountPickerState(
    val payload: Any? = null,
    val canRetry: Boolean = true,
    val submitting: Boolean = false,
    val selectedIds: Set<String> = emptySet(),
)
