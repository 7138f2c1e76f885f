// Stand-in for the Financial Connections manual-entry state (also manualentry.ManualEntryState); the seventh field is the account-number error id.
package com.stripe.android.financialconnections.features.manualentry

data class ManualEntryState(
    val payload: Any? = null,
    val routing: String? = null,
    val account: String? = null,
    val accountConfirm: String? = null,
    val routingError: Int? = null,
    val accountError: Int? = null,
    val accountConfirmError: Int? = null,
    val linkPaymentAccountStatus: Any? = null,
)
