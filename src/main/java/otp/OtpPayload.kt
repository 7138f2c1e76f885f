package otp

/** A confirmed step-up code, with the e-mail and session it belongs to. */
data class OtpPayload(@JvmField val code: String, @JvmField val email: String, @JvmField val sessionId: String)
