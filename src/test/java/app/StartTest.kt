/*
 * Starts the app as a launcher would, through the package's launch intent, and checks that the
 * intent resolves to MainActivity. After setting up the activity, it prints the app label, the
 * view tree under the content view and the channels registered on the Flutter engine's Dart
 * executor. It then sends an encoded message on the QR-code channel, as the Dart side would.
 * Finally it checks the exact list of registered channels and the decoded reply.
 */
package app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import channels.ChannelCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// README's run command: starts the program as a launcher would and prints what it shows and registered.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsTheFlutterHostAndRegistersThePlugins() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        // setup() moves the activity through create, start and resume, so the engine and its
        // plugin channels exist before they are read.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        val channels = activity.flutterEngine.dartExecutor.channels
        println("started ${activity.javaClass.name} \"${activity.packageManager.getApplicationLabel(app.applicationInfo)}\"")
        println("shows:\n" + tree(activity.window.decorView.findViewById<View>(android.R.id.content)!!, "  "))
        println("registered channels: " + channels.ifEmpty { listOf("(none)") }.joinToString("\n  ", "\n  "))
        // A Dart-side call on a registered channel reaches its native handler and gets its reply.
        val codec = ChannelCodec()
        var reply: Any? = null
        // The message is a list of three strings, encoded with the same codec that later decodes
        // the reply. reply is asserted right after send returns, so the native handler must answer
        // within the call.
        activity.flutterEngine.dartExecutor.binaryMessenger.send(QR_CHANNEL, codec.encodeMessage(listOf("JBSWY3DP", "ada@example.com", "Program"))) {
            reply = codec.decodeMessage(it)
        }
        println("$QR_CHANNEL -> $reply")
        // The second expected channel is the first name with its method part swapped, so both
        // channels must be registered, and in this order.
        assertEquals(listOf(QR_CHANNEL, QR_CHANNEL.replace("generateQrCodeUrl", "openInOtpApp")), channels.toList())
        assertEquals(listOf("otpauth://totp/Program%3Aada%40example.com?secret=JBSWY3DP&issuer=Program&algorithm=SHA1&digits=6&period=30"), reply)
    }

    private companion object {
        const val QR_CHANNEL = "dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi.generateQrCodeUrl"
    }

    /**
     * Lists each view's simple class name recursively, indenting each child two more spaces than
     * its parent.
     */
    private fun tree(v: View, indent: String): String =
        indent + v.javaClass.simpleName + ((v as? ViewGroup)?.let { g ->
            (0 until g.childCount).joinToString("") { "\n" + tree(g.getChildAt(it), "$indent  ") }
        } ?: "")
}
