// Stand-in for the Financial Connections step-up verification state: the verification payload as an Async.
package com.stripe.android.financialconnections.features.linkstepupverification

import com.airbnb.mavericks.Async

data class LinkStepUpVerificationState(val payload: Async<Any?>? = null)
