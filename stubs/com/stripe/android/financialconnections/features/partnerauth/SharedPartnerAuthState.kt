// Stand-in for the payments SDK's partner-auth screen state: the institution being linked.
package com.stripe.android.financialconnections.features.partnerauth

data class SharedPartnerAuthState(val institutionName: String)
