// Stand-in for the Financial Connections step-up verification state: the verification payload, the code submission and
// the resend, each an Async.
package com.stripe.android.financialconnections.features.linkstepupverification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class LinkStepUpVerificationState(
    val payload: Async<Any?>? = null,
    val confirmVerification: Async<Unit> = Uninitialized,
    val resendOtp: Async<Unit> = Uninitialized,
)
