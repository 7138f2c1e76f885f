// Stand-in for the payments backend's Link consumer verification (the server can't be had): for the signed-in consumer it
// starts a session with a new code, logs the code it "sent", resends a new one and confirms only the session's latest
// code, unused and at most ten minutes old. The hosts' view models reach it through [backend].
package com.stripe.android.financialconnections.features.linkstepupverification

import android.os.SystemClock
import app.verification.VerificationStep
import com.stripe.android.core.Logger
import com.stripe.android.uicore.elements.OTPElement
import otp.OtpPayload
import java.security.SecureRandom
import java.util.UUID

object VerificationServer {
    private const val CODE_LIFETIME_MILLIS = 10 * 60 * 1000L
    private class Sent(val code: String, val email: String, val at: Long)

    /** The consumer a run signs in to Link: email to phone. */
    @Volatile var consumer: Pair<String, String>? = null
    private val sessions = HashMap<String, Sent>()
    private val random = SecureRandom()
    private val log = Logger("VerificationServer")

    val phone: String get() = consumer?.second ?: ""

    val backend = VerificationBackend { call, argument -> synchronized(sessions) { answer(call, argument) } }

    private fun send(sessionId: String, email: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        sessions[sessionId] = Sent(code, email, SystemClock.elapsedRealtime())
        log.d("sent code $code to $email for session $sessionId")
    }

    private fun answer(call: String, argument: Any?): Any? = when (call) {
        "start" -> {
            val email = consumer?.first ?: error("No Link consumer is signed in")
            val sessionId = "vs_" + UUID.randomUUID()
            send(sessionId, email)
            VerificationStep(null, email, OTPElement("otp", null), sessionId)
        }
        "resend" -> {
            val sent = sessions[argument] ?: error("No verification session $argument")
            send(argument as String, sent.email)
        }
        "confirm" -> {
            val (sessionId, code) = argument as List<*>
            val sent = sessions[sessionId] ?: error("No verification session $sessionId")
            check(SystemClock.elapsedRealtime() - sent.at <= CODE_LIFETIME_MILLIS) { "The code has expired" }
            check(code == sent.code) { "Invalid code" }
            sessions.remove(sessionId)
            OtpPayload(sent.code, sent.email, sessionId as String, phone)
        }
        else -> error("No backend answers $call")
    }
}
