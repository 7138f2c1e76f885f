// Stand-in for the payments SDK's linked-account model (shrunk name): an account by id (c is the id's shrunk name).
package com.stripe.android.financialconnections.model

@Suppress("ClassName")
data class x_2(val id: String) {
    val c: String get() = id
}
