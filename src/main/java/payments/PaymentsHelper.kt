/*
 * Holds one untyped target object whose type depends on the constructor used. Each method casts
 * target to the type it needs, so a method only works on an instance built with a matching target
 * and otherwise throws ClassCastException. The methods cover device telemetry and user-agent
 * headers, intent verification through a repository, list layout measurements, stored notification
 * preferences, localized string lookup, permission results, prefetch scheduling and failing a
 * pending future. Kind picks the branch in accept and toString. The companion turns JSON trees
 * into plain lists and maps and builds verification parameters.
 */
package payments

import agent.AppInfo

import api.FraudIds
import api.FraudParams
import api.PaymentsRepository

import cards.CardNumberController
import cards.CardNumberTransformation

import channels.ResultCallback

import config.ConfigSource

import controllers.PaymentController

import errors.CompletionCause

import events.EventDefaults

import flows.MutableStateHolder

import fragments.FragmentEntry
import fragments.FragmentListener

import fraud.DeviceData

import functions.ApplyObserver

import futures.BaseFuture
import futures.FutureFailure

import localization.ResourceLocalizer

import messaging.ContextHolder

import model.AmountsVerificationParams
import model.BankAccountSessionParams
import model.CardBrandOption
import model.DescriptorVerificationParams
import model.PaymentIntentSecret
import model.SetupIntentSecret
import model.VerificationMethod
import model.VerificationParams
import model.VerifiedIntent

import passkeys.FidoClientSource
import passkeys.TaskResultCallback

import prefetch.EmptyPrefetchHandle
import prefetch.PrefetchHandle
import prefetch.PrefetchRequest
import prefetch.PrefetchScheduler

import recycler.BoundsCallback
import recycler.ItemLayoutParams
import recycler.ListLayoutManager

import requests.FidoRequest

import snapshot.SnapshotRegistry

import tasks.PendingFuture

import textinput.TextViewHelper

import verification.AmountsInput
import verification.DescriptorInput
import verification.VerificationInput

import views.VisibilityListener

import walletapi.WalletRequest

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dexterous.flutterlocalnotifications.PermissionRequestListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.wallet.zzy
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.core.networking.ApiRequest

import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PaymentsHelper :FragmentListener,
    RemoteCall<Any, Any>,
	PaymentController,
    BoundsCallback,
	PermissionRequestListener, e_2 {

    /**
     * Set once by each constructor. The typed constructors fix it at 9, 12, 13, 19 or 26, and the
     * others take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable: getPreferences fills it when null and takeInputStream clears it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Target starts null here. getFallbackInstance builds its instance through this constructor.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 sends accept down the branch that casts the client to zzp and passes this request
     * on.
     */
    constructor(clientSource: FidoClientSource, request: FidoRequest) {
        kind = 12
        target = request
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(observer: ApplyObserver) {
        kind = 19
        target = observer
    }

    @Throws(PackageManager.NameNotFoundException::class)
    constructor(context: Context) {
        kind = 13
        target = DeviceData(context)
    }

    /**
     * The values are copied into a new HashMap before wrapping, so later changes to config.values
     * do not show through target.
     */
    constructor(config: ConfigSource) {
        kind = 26
        target = Collections.unmodifiableMap(HashMap(config.values))
    }

    /**
     * Kind 3 gets a counter starting at 0, kind 6 the default event object and kind 11 a
     * weak-keyed map. Every other kind gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            3 -> AtomicInteger(0)
            6 -> EventDefaults.DEFAULT
            11 -> WeakHashMap<Any, Any>()
            else -> HashSet<Any>()
        }
    }

    constructor(view: TextView) {
        kind = 9
        target = TextViewHelper(view)
    }

   /**
    * Subtracts only the right padding, so a width of 1080 with right padding 16 gives 1064.
    */
   override fun getAvailableSpace(): Int {
        val layoutManager = target as ListLayoutManager
        return layoutManager.width - layoutManager.paddingRight()
    }

/**
 * Kind 12 passes the stored FidoRequest and the completion source, wrapped in TaskResultCallback,
 * to the client's service. Every other kind casts the client to zzy and target to WalletRequest,
 * so it needs a WalletRequest target.
 */
override fun accept (client:Any,taskCompletionSource: TaskCompletionSource<Any>){
	when(kind){
		12-> {
			 val fidoClient=client as zzp
			 val callback=TaskResultCallback(taskCompletionSource)
			 (fidoClient.getService() as zzs).zzc(callback, target as FidoRequest)
			}
        else->{
			 val walletClient=client as zzy
			 walletClient.zzt(target as WalletRequest,taskCompletionSource)
		    }
		
	}
 }

/**
 * Needs the DeviceData target from the Context constructor. When ids is null, muid, sid and guid
 * all become empty strings. The "l" entry joins map "b" only when versionName is non-null, and
 * secondMap has no "l" key, so nothing is overwritten.
 */
fun createTelemetryParams(ids:FraudIds?): FraudParams {
        val deviceData = target as DeviceData
        val firstMap = mapOf(
            "c" to mapOf("v" to Locale.getDefault().toString()),
            "d" to mapOf("v" to deviceData.displayInfo),
            "f" to mapOf("v" to deviceData.densityInfo),
            "g" to mapOf("v" to deviceData.timeZone),
        )
        val secondMap = mapOf(
            "d" to (ids?.muid ?: ""),
            "e" to (ids?.sid ?: ""),
            "k" to deviceData.packageName,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS,
        )
        val versionMap = deviceData.versionName?.let { mapOf("l" to it) } ?: emptyMap()

        return FraudParams(
            ids?.guid ?: "",
            mapOf(
                "v2" to 1,
                "tag" to "20.45.0",
                "src" to "android-sdk",
                "a" to firstMap,
                "b" to secondMap + versionMap,
            ),
        )
    }


    /**
     * Target must be a function from a property name to a value; it is used here to look up
     * "http.agent". The whole map is serialized into one JSON string held by a single header. The
     * "application" entry is added only when appInfo is non-null.
     */
    fun createUserAgentHeaders(appInfo: AppInfo?): Map<String, String> {
        val agentLookup = target as (String) -> Any?
        val additionalInfo =
                mapOf(
                "os.name" to "android",
                "os.version" to Build.VERSION.SDK_INT.toString(),
				"bindings.version" to "20.45.0",
                "lang" to "Java",
                "publisher" to "Stripe",
                "http.agent" to agentLookup.invoke("http.agent")) +
                             appInfo?.let {
                                 mapOf("application" to it.toParamMap())
                             }.orEmpty()
		return mapOf("X-Stripe-Client-User-Agent" to JSONObject(additionalInfo).toString())
    }

    suspend fun createBankAccountSession(
        apiKey: String,
        accountId: String?,
        clientSecret: String?,
        customerName: String?,
        customerEmail: String?,
        amount: Int?,
        currency: String?,
    ): Result<Any?> {
        val verificationMethod = VerificationMethod.Automatic
        val params = BankAccountSessionParams(clientSecret, customerName, customerEmail, amount, currency)
        val options = ApiRequest.Options(apiKey, accountId)
        // Target must be a PaymentsRepository. The api key and account id travel in the request
        // options.
        return (target as PaymentsRepository).createBankAccountSession(params, options)
    }

    suspend fun verifyPaymentIntent(
        apiKey: String,
        clientSecret: String,
        accountId: String?,
        input: VerificationInput,
    ): Result<VerifiedIntent> {
        // Parsing the client secret inside runCatching turns a malformed secret into a failed
        // Result instead of a throw. Inside mapCatching, a repository failure rethrown by
        // getOrThrow, a failed cast, or an unsupported input rejected by createSourceParams also
        // ends as a failed Result.
        return runCatching { PaymentIntentSecret(clientSecret) }.mapCatching { secret ->
            val repository = target as PaymentsRepository
            repository.verifyPaymentIntent(
                secret.intentId,
                createSourceParams(input, clientSecret),
                ApiRequest.Options(apiKey, accountId),
            ).getOrThrow() as VerifiedIntent
        }
    }

    suspend fun verifySetupIntent(
        apiKey: String,
        clientSecret: String,
        accountId: String?,
        input: VerificationInput,
    ): Result<VerifiedIntent> {
        // Takes the same path as verifyPaymentIntent, but parses a setup intent secret and calls
        // verifySetupIntent on the repository.
        return runCatching { SetupIntentSecret(clientSecret) }.mapCatching { secret ->
            val repository = target as PaymentsRepository
            repository.verifySetupIntent(
                secret.intentId,
                createSourceParams(input, clientSecret),
                ApiRequest.Options(apiKey, accountId),
            ).getOrThrow() as VerifiedIntent
        }
    }

 override fun getDecoratedStart(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        target as ListLayoutManager
        // Decorated left edge minus the left margin; a decorated left of 40 with leftMargin 8
        // gives 32.
        return ListLayoutManager.decoratedLeft(view) - lp.leftMargin
    }
	
 override fun getDecoratedEnd(view: View): Int {
        val lp = view.layoutParams as ItemLayoutParams
        target as ListLayoutManager
        // Adds the right margin instead, so a decorated right of 200 with rightMargin 8 gives 208.
        return ListLayoutManager.decoratedRight(view) + lp.rightMargin
    }

//Shared preferences for firebase notification functions
//Get Preferences Shared Pref
fun getPreferences(): SharedPreferences {
		      // The preferences are loaded once and cached in target, and later calls reuse them.
		      // If target holds some other type, the nullable cast throws.
		      if(target as SharedPreferences?==null){
                 target = ContextHolder.applicationContext.getSharedPreferences(
            "io.flutter.plugins.firebase.messaging",
            Context.MODE_PRIVATE)
             }
			 return target as SharedPreferences
    }

//Remove notification id from shared pref
fun removeNotificationId(id:String) {
        // Remove stored message
        getPreferences().edit().remove(id).apply()
        // Remove notification id from list
        var notificationIds = getPreferences().getString("notification_ids", "")

        // IDs are kept in one string, each followed by a comma. For example, removing "a" turns
        // "a,b," into "b,", and removing "1" turns "11,1," into "11,".
        if (!notificationIds!!.isEmpty()) {
            // Every copy of id is removed, and the empty piece after the final comma is dropped
            // before rejoining, so "a,b,a," becomes "b,".
            notificationIds = notificationIds.split(",").filter { it.isNotEmpty() && it != id }.joinToString("") { "$it," }

            // The list is rewritten only when it was non-empty. The message entry above is removed
            // either way.
            getPreferences().edit().putString("notification_ids", notificationIds).apply()
        }
    }

//Reads a stored notification message from shared pref
 fun getStoredMessage( id:String): HashMap<String, Any>? {
        // Returns null when nothing is stored under id, or when the stored text is not valid JSON
        // (after printing the stack trace).
        val storedMessageJson = getPreferences().getString(id, null)

        if (storedMessageJson != null) {
            val objectHashMap = HashMap<String, Any>(1)

            try {
                val remoteMessageMap =
                    jsonObjectToMap(JSONObject(storedMessageJson))
                // Overwrites any "to" key from the stored JSON with id. The result has the single
                // key "message" holding this map.
                remoteMessageMap["to"] = id
                objectHashMap["message"] = remoteMessageMap
                return objectHashMap
            } catch (e: JSONException) {

                e.printStackTrace()
            }

        }

        return null
    }


fun hideView(view:View) {
        // The view is hidden only when it has a parent, but the listener is told 0 in either case.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
		 val listener=target as VisibilityListener
         listener.onVisibilityChanged(0)
			
    }

//Resource Delegate
fun getStringResource(string:String,locale:String?):String?{
            val localizer=target as ResourceLocalizer
            var context = localizer.context
            // A locale makes a copy of the current configuration with that locale and a context
            // built from it, so the lookup returns that locale's translation. The package name
            // still comes from the original context.
            if (locale != null) {
                val newLocale = ResourceLocalizer.parseLocale(locale)
                val config = Configuration(localizer.context.resources.configuration)
                config.setLocale(newLocale)
                context = localizer.context.createConfigurationContext(config)
            }
            val packageName = localizer.context.packageName
            val id = context.resources.getIdentifier(string, "string", packageName)

            // getIdentifier gives 0 for an unknown name, which maps to null rather than an
            // exception.
            return if (id != 0) context.resources.getString(id) else null
    }

//Flutter Channel functions

override fun v() {
         // Reports a failure to the stored callback with code "permissionRequestInProgress" and a
         // null first argument.
         val result=target as ResultCallback
         result.error(null,
		"permissionRequestInProgress",
                		"Another permission request is already in progress"
           )
        }

override fun complete(granted:Boolean){
		 val result=target as ResultCallback

		 result.success(granted)
}

/**
 * With a null target, nothing is queued and the shared empty handle is returned.
 */
fun scheduleRequest(delayMs: Int, requestPriority: Long): PrefetchHandle {
        val scheduler = target as PrefetchScheduler?
        return if (scheduler != null) {
            val request: PrefetchHandle = PrefetchRequest(delayMs, requestPriority)
            scheduler.requests.add(request)
            // The flag lets a burst of requests share one post: only the request that finds it
            // false posts the scheduler to the view.
            if (!scheduler.scheduled) {
                scheduler.scheduled = true
                scheduler.view.post(scheduler)
            }
            request
        } else {
            EmptyPrefetchHandle.INSTANCE
        }
}

override fun getChildAt (childIndex:Int): View?{
		 val layoutManager=target as ListLayoutManager
         return layoutManager.childAt(childIndex)
}


override fun getChildCount (): Int {
        val layoutManager=target as ListLayoutManager
        return layoutManager.childCount
    }

override fun toString(): String {
        return when (kind) {
            // Kind 7 appends the fragment entry and prints "{fragment=null}" when target is null.
            7 -> super.toString() + "{fragment=" + (target as FragmentEntry?) + "}"
            else -> super.toString()
        }
    }

//add cardBrands 
 override fun setCardBrands(cardBrands:List<CardBrandOption>){
        // Only the first option sets the brand on the transformation, and an empty list leaves the
        // brand unchanged.
        val cardBrand = cardBrands.firstOrNull()
		val controller=target as CardNumberController
        cardBrand?.let{
            (controller.visualTransformation as CardNumberTransformation).brand = it.brand
        }

        // toSet collapses duplicate values while keeping first-seen order, so the values A, B, A
        // reach the flow as A, B.
        val panelBrands = cardBrands.map {
            it.details.value
        }.toSet()
        val flow: MutableStateHolder = controller.brandsFlow
        flow.updateState(null,panelBrands.toList())
   }

fun removeItemAt(i:Int){
	  val recyclerView=target as RecyclerView
      val view = recyclerView.getChildAt(i)
      // The detach is dispatched and the animation cleared only when a child exists at i.
      // removeViewAt is called regardless.
      if (view != null) {
         recyclerView.dispatchChildDetached(view)
         view.clearAnimation()
        }
     recyclerView.removeViewAt(i)
 }

fun removeFromRegistry(){
        val observer = target as ApplyObserver
        // Holding SnapshotRegistry.lock keeps this removal from overlapping other code that
        // synchronizes on the same lock around applyObservers.
        synchronized(SnapshotRegistry.lock) { SnapshotRegistry.applyObservers.remove(observer) }
 }


//InputStream
fun takeInputStream():InputStream?{
         // Hands the stream over once: target is cleared, so a second call returns null and the
         // caller owns the stream.
         val inputStream=target as InputStream?
         target=null
         return inputStream
 }

//Future functions
fun setFailure(exception:Exception){
        val future=target as PendingFuture
        val failure = FutureFailure(exception)
        // The compare-and-set from null succeeds only for the first completion. If the future
        // already holds a value, the exception is dropped and complete is not called.
        if (BaseFuture.atomicHelper.casValue(future, null, failure)) {
            BaseFuture.complete(future)
        }
 }
	

    companion object {
        @Volatile
        @JvmField
		var instance: PaymentsHelper? = null
        
        @JvmField
        var fallbackInstance:PaymentsHelper?=null
        
        /**
         * AmountsInput gives the two amounts and DescriptorInput gives the descriptor code. Any
         * other input throws CompletionCause.
         */
        @JvmStatic
        fun createSourceParams (input: VerificationInput,clientSecret: String): VerificationParams =
            when (input) {
                is AmountsInput ->
                    AmountsVerificationParams(
                        clientSecret,
                        input.firstAmount,
                        input.secondAmount,
                    )
                is DescriptorInput -> DescriptorVerificationParams(clientSecret, input.descriptorCode)
                else -> throw CompletionCause()
            }
		@JvmStatic
		fun getFallbackInstance (): PaymentsHelper {
    			// The instance is created on the first call with kind 8 and a null target, then
    			// reused.
    			if (fallbackInstance == null) {
                fallbackInstance = PaymentsHelper(8, false)
				 }
    			return fallbackInstance!!
        }
		@JvmStatic
		@Throws(JSONException::class)
		fun jsonArrayToList (jsonArray: JSONArray): ArrayList<Any> {
        val list = ArrayList<Any>()
        // Nested arrays and objects are converted recursively, so [1, [2], {"a": 3}] becomes a
        // list holding 1, a list holding 2, and a map with a = 3.
        for (i in 0 until jsonArray.length()) {
            var value = jsonArray[i]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            list.add(value)
        }
        return list
    	}

		@JvmStatic
		@Throws(JSONException::class)
    	fun jsonObjectToMap (jsonObject: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // Keys go into a HashMap, so the JSON key order is not kept. Nested values are converted
        // through jsonArrayToList and this method.
        val iterator: Iterator<*> = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next() as String
            var value = jsonObject[key]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            map[key] = value
        }
        return map
    	}

    }
}
