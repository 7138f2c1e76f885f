// Stand-in for a shrunk Financial Connections model passed to a callback.
package com.stripe.android.financialconnections.model

class x_2
