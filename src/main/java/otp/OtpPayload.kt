package otp

/**
 * A step-up code, with the e-mail and session it belongs to; the save-to-Link screen also reads the
 * phone number and the OTP entry element.
 */
data class OtpPayload @JvmOverloads constructor(
    @JvmField val code: String,
    @JvmField val email: String,
    @JvmField val sessionId: String,
    @JvmField val phoneNumber: String = "",
    @JvmField val otpElement: OtpElement = OtpElement()
)
