/*
 * Runs on Robolectric to check the static and instance helpers of `ProfileInstallerHelper`. It
 * covers how result codes are mapped to log lines, how Stripe confirm and setup parameter objects
 * are built, how a directory server is looked up by name, how the Pigeon TOTP channels are
 * registered on a `DartExecutor`, and how class files are filtered. Each test calls the helper
 * directly and checks captured logs, returned objects or replies decoded with `ChannelCodec`.
 */
package dalnobex

import android.util.Log
import channels.ChannelCodec
import io.flutter.embedding.engine.dart.DartExecutor
import model.PaymentMethodCreateParams
import model.PaymentMethodOptionsParams
import model.SetupIntentDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import paths.FilePath
import threeds.DirectoryServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ProfileInstallerHelperTest {
    @Test
    fun installResultsAreLoggedByCode() {
        // The shadow log is global, so it is cleared first and only this test's four entries are
        // compared.
        ShadowLog.clear()
        val helper = ProfileInstallerHelper(14)
        // Code 1 logs a named success message at debug level, code 7 logs at error level with the
        // exception attached, and code 9 logs an empty debug message.
        helper.onDalnoBexResult(1, null)
        helper.onDalnoBexResult(7, IOException("disk"))
        helper.onDalnoBexResult(9, null)
        helper.onDiagnosticProfileCompressed()
        // Each entry is reduced to its level, its text and the message of its attached throwable.
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { Triple(it.type, it.msg, it.throwable?.message) }
        assertEquals(listOf(Triple(Log.DEBUG, "RESULT_INSTALL_SUCCESS", null), Triple(Log.ERROR, "RESULT_IO_EXCEPTION", "disk"),
            Triple(Log.DEBUG, "", null), Triple(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null)), logs)
    }

    @Test
    fun confirmAndSetupParamsCarryTheirInputs() {
        val card = PaymentMethodCreateParams("card")
        // The options passed here do not reach the result (see the mask note below); the card
        // params must be the same instance, not an equal copy.
        val confirm = ProfileInstallerHelper.createPaymentIntentParams(card, "pi_1_secret_2", PaymentMethodOptionsParams("card"))
        assertEquals("pi_1_secret_2", confirm.clientSecret)
        assertSame(card, confirm.paymentMethodCreateParams)
        // Mask 26 gives the options argument its default.
        assertNull(confirm.paymentMethodOptions)
        val setup = ProfileInstallerHelper.createSetupIntentParams(SetupIntentDetails("pm_1"), setOf("PaymentSheet"))
        assertEquals("pm_1", setup.details.paymentMethodId)
        assertEquals(setOf("PaymentSheet"), setup.productUsage)
    }

    @Test
    fun directoryServerLookupTrimsIgnoresCaseAndReportsMisses() {
        val reported = mutableListOf<String?>()
        // The lookup trims spaces and ignores case, so " MasterCard " resolves, and the reporter
        // callback is not invoked on a hit.
        assertEquals(DirectoryServer.Mastercard, ProfileInstallerHelper.fromDirectoryServerName(" MasterCard ") { reported += it.message })
        // An unknown name returns `Unknown` instead of throwing; the error goes to the callback,
        // and its message lists the supported names, starting with visa and mastercard.
        assertEquals(DirectoryServer.Unknown, ProfileInstallerHelper.fromDirectoryServerName("jcb") { reported += it.message })
        assertEquals(1, reported.size)
        assertTrue(reported[0]!!.startsWith("Directory server name 'jcb' is not supported. Must be one of [visa, mastercard"))
    }

    @Test
    fun totpChannelsAnswerThroughTheMessengerOrAreCleared() {
        val messenger = DartExecutor()
        val prefix = "dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi."
        // A non-null API object installs exactly two handlers, one per method name, under the
        // Pigeon prefix.
        ProfileInstallerHelper.setUpMfaTotpHandlers(messenger, ProfileInstallerHelper())
        assertEquals(setOf(prefix + "generateQrCodeUrl", prefix + "openInOtpApp"), messenger.channels)
        val codec = ChannelCodec()
        val replies = mutableListOf<Any?>()
        // The arguments are secret, account name and issuer; the reply wraps the URL in a list,
        // ':' and '@' in the label are percent-encoded, and SHA1, 6 digits and a 30-second period
        // are fixed.
        messenger.send(prefix + "generateQrCodeUrl", codec.encodeMessage(listOf("JBSW", "ann@x.io", "Program"))) { replies += codec.decodeMessage(it) }
        // `openInOtpApp` has no return value, so its reply decodes to a one-element list holding
        // null.
        messenger.send(prefix + "openInOtpApp", codec.encodeMessage(listOf("JBSW", "otpauth://x"))) { replies += codec.decodeMessage(it) }
        assertEquals(listOf(listOf("otpauth://totp/Program%3Aann%40x.io?secret=JBSW&issuer=Program&algorithm=SHA1&digits=6&period=30"),
            listOf(null)), replies)
        // Passing null for the API object unregisters both channels, leaving the messenger with
        // none.
        ProfileInstallerHelper.setUpMfaTotpHandlers(messenger, null)
        assertEquals(emptySet<String>(), messenger.channels)
    }

    @Test
    fun onlyClassFilesAreFilteredOut() {
        // The extension check ignores case, so ".CLASS" still counts as a class file.
        assertFalse(ProfileInstallerHelper.isNotClassFile(FilePath("/a/B.CLASS")))
        assertTrue(ProfileInstallerHelper.isNotClassFile(FilePath("/a/b.kt")))
    }
}
