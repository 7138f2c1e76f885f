package com.stripe.android.financialconnections.features.linkstepupverification

import app.verification.VerificationStep
import otp.OtpPayload

/** The backend that starts, resends and confirms step-up codes: a plain stand-in answering through [answer]. */
class VerificationBackend(private val answer: suspend (call: String, argument: Any?) -> Any?) {
    suspend fun startVerification(): VerificationStep = answer("start", null) as VerificationStep

    suspend fun resendCode(sessionId: String) {
        answer("resend", sessionId)
    }

    suspend fun confirm(sessionId: String, code: String): OtpPayload = answer("confirm", listOf(sessionId, code)) as OtpPayload
}
