// Stand-in for the Financial Connections partner account model (shrunk name); c is its id.
package com.stripe.android.financialconnections.model

@Suppress("ClassName")
data class x_2(@JvmField val c: String?, val name: String = "")
