// Stand-in for FlutterFire auth's MultiFactorTotpSecretHostApi channel handlers (0 QR code URL, 1 open in OTP app).
package auth

import com.google.firebase.messaging.D_2
import java.net.URLEncoder

class TotpHandler(@JvmField val api: Any?, private val kind: Int) : D_2.MessageHandler {
    // Pigeon replies: [result] on success, [code, message, details] on error.
    override fun onMessage(message: Any?, reply: D_2.Reply) {
        val args = message as List<*>
        val wrapped = try {
            when (kind) {
                0 -> listOf(qrCodeUrl(args[0] as String, args[1] as String, args[2] as String))
                else -> listOf(null)
            }
        } catch (e: RuntimeException) {
            listOf(e.javaClass.simpleName, e.message, null)
        }
        reply.reply(wrapped)
    }

    private fun qrCodeUrl(secret: String, account: String, issuer: String): String {
        val label = URLEncoder.encode("$issuer:$account", "UTF-8")
        return "otpauth://totp/$label?secret=$secret&issuer=${URLEncoder.encode(issuer, "UTF-8")}" +
            "&algorithm=SHA1&digits=6&period=30"
    }
}
