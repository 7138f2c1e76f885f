/*
 * Turns installer result codes into log lines and provides static helpers used elsewhere: a
 * class-file path check, builders for payment and setup intent parameter objects, a directory
 * server lookup by name that reports unknown names, and the wiring of two TOTP message channels.
 * The result and diagnostic callbacks only log under the tag "ProfileInstaller" and keep no state.
 * The companion members never touch an instance; the only shared state is the nullable instance
 * field.
 */
package dalnobex

import auth.TotpHandler

import channels.ChannelCodec
import channels.Messenger

import collection.ItemSet

import errors.CompletionCause

import fragments.FragmentListener

import kotlin.jvm.internal.Intrinsics

import installer.InstallTracker
import installer.InstallerCallback

import media.MediaListener

import model.ConfirmPaymentIntentParams
import model.PaymentMethodCreateParams
import model.PaymentMethodOptionsParams
import model.SetupIntentDetails
import model.SetupIntentParams

import android.util.Log

import com.google.firebase.messaging.D_2

import paths.FilePath

import render.RenderListener

import reporting.ErrorReporter

import storage.DataListener

import threeds.DirectoryServer

import work.WorkListener

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

class ProfileInstallerHelper:InstallerCallback, WorkListener, DataListener, FragmentListener, RenderListener, MediaListener{

    constructor(first: Any?, second: Any?)

    constructor(kind: Int) {
        // The created objects are not kept
        when (kind) {
            14 -> {
                AtomicReference<Any>()
                ItemSet()
            }
            else -> InstallTracker(12)
        }
    }

    constructor()

	/**
	 * Picks a message and a log level for code i. Codes 6, 7 and 8 log at error level with
	 * serializable as the throwable, and every other code logs at debug level. Unlisted codes such
	 * as 9 give an empty message. For example, i = 7 logs "RESULT_IO_EXCEPTION" at error level
	 * with the passed exception.
	 */
	override fun onDalnoBexResult(i:Int, serializable: Serializable?){

            val s:String
            val thr:Throwable?
            s=when(i){

                1 ->"RESULT_INSTALL_SUCCESS"
                2 ->"RESULT_ALREADY_INSTALLED"
                3 ->"RESULT_UNSUPPORTED_ART_VERSION"
                4 ->"RESULT_NOT_WRITABLE"
                5 ->"RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 ->"RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 ->"RESULT_IO_EXCEPTION"
                8 ->"RESULT_PARSE_EXCEPTION"
                10 ->"RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 ->"RESULT_DELETE_SKIP_FILE_SUCCESS"
                else ->""

            }
        // For codes 6, 7 and 8, a non-null serializable that is not a Throwable makes the cast
        // throw ClassCastException. A null one logs with no stack trace.
        if (i == 6 || i == 7) {
  	     thr= serializable as Throwable?
		 Log.e("ProfileInstaller",s,thr)
        } else if (i != 8) {
            Log.d("ProfileInstaller", s)
        } else {
            thr= serializable as Throwable?
            Log.e("ProfileInstaller",s,thr)
         } 
    }

    override fun onDiagnosticProfileCompressed() {

                Log.d("ProfileInstaller","DIAGNOSTIC_PROFILE_IS_COMPRESSED")

     }
  companion object{
    @JvmField
    var instance: ProfileInstallerHelper? = null

    @JvmStatic
    fun isNotClassFile(path: FilePath) : Boolean{
            // The suffix check ignores case, so "A.CLASS" and "a.class" both give false and
            // "a.java" gives true.
            return!path.name().endsWith(".class", true)
        }
	
    @JvmStatic
    fun createPaymentIntentParams(
            paymentMethodCreateParams: PaymentMethodCreateParams,
            clientSecret: String, 
            options: PaymentMethodOptionsParams? = null,
            
			): ConfirmPaymentIntentParams {
            return ConfirmPaymentIntentParams(clientSecret,null,paymentMethodCreateParams,null,options, 26)
            }

	 @JvmStatic
	 fun createSetupIntentParams(details:SetupIntentDetails, set: Set<String>?): SetupIntentParams {
            return SetupIntentParams(null,null,details,null,set)
            }
	 @JvmStatic
	 fun fromDirectoryServerName(
        directoryServerName: String,
        errorReporter: ErrorReporter
    ): DirectoryServer {
        // Matches on the trimmed name and ignores case, so " Name " finds an entry named "name".
        // The first match in entry order wins.
        return DirectoryServer.entries.find {
            it.serverName.equals(directoryServerName.trim(), ignoreCase = true)
        } ?: run {
            // When nothing matches, the reported error quotes the name untrimmed, as given, and
            // lists every supported server name. Unknown is then returned instead of throwing.
            DirectoryServer.entries.map { it.serverName }.also {
                errorReporter.reportError(
                    CompletionCause(
                        "Directory server name '$directoryServerName' is not supported. Must be one of $it.",
                        3
                    )
                )
            }
            DirectoryServer.Unknown
        }
    }

  @JvmStatic
  fun setUpMfaTotpHandlers(messenger:Messenger, api:ProfileInstallerHelper?){
	// Each call builds two channel objects, one per channel name, and stringPlus with "" leaves
	// each name unchanged. With an api, the QR code URL channel gets TotpHandler(api, 0) and the
	// OTP app channel gets TotpHandler(api, 1). With null, null is passed to both instead.
	if(api!=null){
               val qrCodeChannel=D_2(
			   messenger,
			   Intrinsics.stringPlus("dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi.generateQrCodeUrl", ""),
				ChannelCodec(),
				null)
			   qrCodeChannel.W(TotpHandler(api, 0))
               val otpAppChannel=D_2(
			     messenger,
				 Intrinsics.stringPlus("dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi.openInOtpApp", ""),
				 ChannelCodec(),
				 null)
			   otpAppChannel.W(TotpHandler(api, 1))
	
	}else{
		  val qrCodeChannel = D_2(
			    messenger, 
                Intrinsics.stringPlus("dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi.generateQrCodeUrl", ""), 
                ChannelCodec(), 
                null)
		  qrCodeChannel.W(null)
	       val otpAppChannel=D_2(messenger, 
			     Intrinsics.stringPlus("dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactorTotpSecretHostApi.openInOtpApp", ""), 
                ChannelCodec(),
                null)
		  otpAppChannel.W(null)

	}
}
}
	}
