package app.verification

import com.stripe.android.uicore.elements.OTPElement

/** A started step-up verification: the code field the user types into and the session it checks against. */
data class VerificationStep(val code: String?, val email: String, val otpElement: OTPElement, val sessionId: String)
