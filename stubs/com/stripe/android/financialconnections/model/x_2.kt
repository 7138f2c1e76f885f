// Stand-in for the payments SDK's linked-account model (shrunk name): an account by id.
package com.stripe.android.financialconnections.model

data class x_2(val id: String)
