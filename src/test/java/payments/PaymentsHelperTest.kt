/*
 * Checks the many roles of `PaymentsHelper`, whose constructor argument and int selector decide
 * what it wraps and which methods are meaningful. Each test builds a helper around a small fake or
 * a real Android object and checks side effects on that object. The roles covered are fraud
 * telemetry and user-agent headers, bank session and intent verification through a repository,
 * FIDO and Wallet remote calls, RecyclerView geometry and removal, the stored-notification store,
 * permission replies, resources, view hiding, prefetch scheduling, card brands, and several small
 * holders. Robolectric supplies the application context, preferences and views.
 */
package payments

import agent.AppInfo
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.FraudIds
import api.PaymentsRepository
import cards.CardNumberController
import cards.CardNumberTransformation
import channel.ChannelResult
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.wallet.zzy
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.core.networking.ApiRequest
import config.ConfigSource
import fragments.FragmentEntry
import functions.ApplyObserver
import futures.FutureFailure
import kotlinx.coroutines.runBlocking
import localization.ResourceLocalizer
import messaging.ContextHolder
import model.AmountsVerificationParams
import model.BankAccountSessionParams
import model.CardBrandOption
import model.DescriptorVerificationParams
import model.VerificationParams
import model.VerifiedIntent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passkeys.FidoClientSource
import prefetch.EmptyPrefetchHandle
import prefetch.PrefetchRequest
import prefetch.PrefetchScheduler
import recycler.LayoutManager
import recycler.LayoutParams
import requests.FidoRequest
import snapshot.SnapshotRegistry
import tasks.PendingFuture
import verification.AmountsInput
import verification.DescriptorInput
import walletapi.WalletRequest
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class PaymentsHelperTest {
    /**
     * The Robolectric application supplies the package name and the shared preferences used below.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun fraudParamsAndUserAgentHeader() {
        // The first and third ids end up as `guid` and `b.e`; the null middle one appears as "" in
        // `b.d`, and `b.k` carries the package name.
        val fraud = PaymentsHelper(app).createTelemetryParams(FraudIds("g1", null, "s1"))
        assertEquals("g1", fraud.guid)
        assertEquals("20.45.0", fraud.params["tag"])
        val b = fraud.params["b"] as Map<*, *>
        assertEquals(listOf("", "s1", app.packageName), listOf(b["d"], b["e"], b["k"]))
        // Null ids produce an empty guid instead of failing.
        assertEquals("", PaymentsHelper(app).createTelemetryParams(null).guid)
        // The lambda is the key lookup used to build the header, so "http.agent" comes back as
        // "agent/http.agent" inside the JSON.
        val header = PaymentsHelper({ key: String -> "agent/$key" }, 0).createUserAgentHeaders(AppInfo("Shop", "1.2", null, null))
        val json = JSONObject(header.getValue("X-Stripe-Client-User-Agent"))
        assertEquals("agent/http.agent", json.getString("http.agent"))
        assertEquals("Shop", json.getJSONObject("application").getString("name"))
    }

    @Test
    fun bankSessionAndMicrodepositVerificationGoToTheBackend() = runBlocking {
        val calls = mutableListOf<Any?>()
        // The fake repository records what it receives; setup verification always fails, so the
        // test can check that failures are passed back.
        val backend = object : PaymentsRepository {
            override suspend fun createBankAccountSession(params: BankAccountSessionParams, options: ApiRequest.Options) =
                Result.success<Any?>("fcsess_1").also { calls.addAll(listOf(params, options)) }
            override suspend fun verifyPaymentIntent(intentId: String, params: VerificationParams, options: ApiRequest.Options) =
                Result.success<Any?>(VerifiedIntent(intentId, "succeeded")).also { calls.add(params) }
            override suspend fun verifySetupIntent(intentId: String, params: VerificationParams, options: ApiRequest.Options) =
                Result.failure<Any?>(IllegalStateException("declined")).also { calls.add(params) }
        }
        val helper = PaymentsHelper(backend, 0)
        // The publishable key and the account id become the request options, and the remaining
        // arguments fill the session params in order.
        assertEquals("fcsess_1", helper.createBankAccountSession("pk", "acct_1", "cs", "Ann", null, 100, "usd").getOrNull())
        assertEquals(listOf(BankAccountSessionParams("cs", "Ann", null, 100, "usd"), ApiRequest.Options("pk", "acct_1")), calls)
        calls.clear()
        // The full client secret goes into the params, while the intent id sent to the backend is
        // "pi_1", the text before "_secret".
        assertEquals(VerifiedIntent("pi_1", "succeeded"), helper.verifyPaymentIntent("pk", "pi_1_secret_x", null, AmountsInput(32, 45)).getOrThrow())
        assertEquals("declined", helper.verifySetupIntent("pk", "seti_2_secret_y", null, DescriptorInput("SM11AA")).exceptionOrNull()!!.message)
        // "bad" has no secret part, so this returns a failure without calling the backend; the
        // two-entry `calls` list below confirms that.
        assertTrue(helper.verifyPaymentIntent("pk", "bad", null, AmountsInput(1, 2)).isFailure)
        assertEquals(listOf(AmountsVerificationParams("pi_1_secret_x", 32, 45), DescriptorVerificationParams("seti_2_secret_y", "SM11AA")), calls)
    }

    @Test
    fun remoteCallSendsFidoOrWalletRequests() {
        val fido = TaskCompletionSource<Any>()
        val request = FidoRequest(byteArrayOf(1))
        // The fake client answers with the challenge size, 1 for the one-byte challenge, and that
        // value completes the task.
        PaymentsHelper(FidoClientSource(), request).accept(zzp(zzs { callback, req -> callback.onResult(req.challenge.size) }), fido)
        assertEquals(1, fido.result)
        val wallet = TaskCompletionSource<Any>()
        // The request JSON `{"apiVersion":2}` is 16 characters long, and the fake client returns
        // that length.
        PaymentsHelper(WalletRequest("{\"apiVersion\":2}"), 0).accept(zzy { req, tcs -> tcs.setResult(req.json.length) }, wallet)
        assertEquals(16, wallet.result)
    }

    @Test
    fun recyclerViewBoundsAndRemoval() {
        val detached = mutableListOf<View>()
        val recycler = object : RecyclerView(app) {
            override fun onChildDetachedFromWindow(child: View) { detached += child }
        }
        // With a width of 100 and right padding of 9, the expected available space is 100 - 9 =
        // 91.
        recycler.setPadding(7, 0, 9, 0)
        recycler.layout(0, 0, 100, 50)
        val child = View(app).apply { layoutParams = LayoutParams(10, 10).apply { leftMargin = 2; rightMargin = 3 } }
        recycler.addView(child)
        // The decorated edges add the margins: 20 - 2 = 18 on the start side and 40 + 3 = 43 on
        // the end side.
        child.layout(20, 0, 40, 10)
        val bounds = PaymentsHelper(LayoutManager().apply { recyclerView = recycler }, 0)
        assertEquals(listOf(91, 1, 18, 43), listOf(bounds.getAvailableSpace(), bounds.getChildCount(),
            bounds.getDecoratedStart(child), bounds.getDecoratedEnd(child)))
        assertSame(child, bounds.getChildAt(0))
        // Removal goes through the RecyclerView, so the detach callback sees the child and the
        // child count drops to 0.
        PaymentsHelper(recycler, 0).removeItemAt(0)
        assertEquals(listOf(child), detached)
        assertEquals(0, recycler.childCount)
    }

    @Test
    fun messagingStoreReadsAndRemovesNotifications() {
        // The store reads preferences through this global context, so it must be set before the
        // helper is used.
        ContextHolder.applicationContext = app
        val store = PaymentsHelper(null, 0)
        // Entry "a" is valid JSON, "b" is malformed, and the id list keeps its trailing comma.
        store.getPreferences().edit().putString("a", "{\"data\":{\"k\":[1,{\"x\":true}]}}").putString("b", "{bad")
            .putString("notification_ids", "a,b,").apply()
        // The stored message carries its own id as "to", and its JSON data becomes nested Kotlin
        // maps and lists.
        val message = store.getStoredMessage("a")!!["message"] as Map<*, *>
        assertEquals("a", message["to"])
        assertEquals(mapOf("k" to listOf(1, mapOf("x" to true))), message["data"])
        // Malformed JSON and a missing key both yield null instead of throwing.
        assertNull(store.getStoredMessage("b"))
        assertNull(store.getStoredMessage("c"))
        // Removing "a" deletes it from the id list (leaving "b,") and also deletes its stored
        // entry.
        store.removeNotificationId("a")
        assertEquals("b,", store.getPreferences().getString("notification_ids", null))
        assertNull(store.getPreferences().getString("a", null))
    }

    @Test
    fun permissionResultGoesToFlutter() {
        val seen = mutableListOf<Any?>()
        val result = object : ChannelResult {
            override fun success(result: Any?) { seen += result }
            override fun error(details: Any?, code: String, message: String?) { seen += code }
        }
        PaymentsHelper(result, 0).v()
        // The success value is passed through unchanged, after the error code recorded by the call
        // above.
        PaymentsHelper(result, 0).complete(true)
        assertEquals(listOf("permissionRequestInProgress", true), seen)
    }

    @Test
    fun resourceAndViewHelpers() {
        val strings = PaymentsHelper(ResourceLocalizer(app), 0)
        // Strings are looked up by resource name with an optional locale; an unknown name gives
        // null.
        assertEquals("Program", strings.getStringResource("app_name", "de_DE"))
        assertNull(strings.getStringResource("no_such_name", null))
        val told = mutableListOf<Int>()
        val view = View(app)
        FrameLayout(app).addView(view)
        // Hiding sets the view to GONE and notifies the listener with 0.
        PaymentsHelper(views.VisibilityListener { told += it }, 0).hideView(view)
        assertEquals(View.GONE, view.visibility)
        assertEquals(listOf(0), told)
    }

    @Test
    fun prefetchIsPostedOnceAndObserversLeaveTheRegistry() {
        val scheduler = PrefetchScheduler(View(app))
        // Both requests queue on the same scheduler in call order, and the returned handle is the
        // queued request itself.
        val first = PaymentsHelper(scheduler, 0).scheduleRequest(0, 5L)
        PaymentsHelper(scheduler, 0).scheduleRequest(0, 6L)
        assertTrue(scheduler.scheduled)
        assertEquals(listOf(5L, 6L), scheduler.requests.map { (it as PrefetchRequest).priority })
        assertSame(first, scheduler.requests[0])
        // Without a scheduler, the shared empty handle is returned.
        assertSame(EmptyPrefetchHandle.INSTANCE, PaymentsHelper(null, 0).scheduleRequest(0, 1L))
        val observer = object : ApplyObserver {}
        SnapshotRegistry.applyObservers += observer
        // The observer is removed from the global `applyObservers` list of the registry.
        PaymentsHelper(observer).removeFromRegistry()
        assertTrue(observer !in SnapshotRegistry.applyObservers)
    }

    @Test
    fun cardBrandsSetTheFirstBrandAndPushTheDetails() {
        val controller = CardNumberController()
        // The first option picks the visual brand, and the duplicate "visa" is dropped, so the
        // flow holds only "Visa" and "CB".
        PaymentsHelper(controller, 0).setCardBrands(listOf(CardBrandOption("visa", CardBrandOption.Details("Visa")),
            CardBrandOption("cartes_bancaires", CardBrandOption.Details("CB")), CardBrandOption("visa", CardBrandOption.Details("Visa"))))
        assertEquals("visa", (controller.visualTransformation as CardNumberTransformation).brand)
        assertEquals(listOf("Visa", "CB"), controller.brandsFlow.state.value)
    }

    @Test
    fun smallHolders() {
        // The int argument picks what `target` holds: 3 gives an AtomicInteger at 0, 6 the event
        // default, 11 a WeakHashMap and 5 a HashSet.
        assertEquals(0, (PaymentsHelper(3).target as AtomicInteger).get())
        assertSame(events.EventDefaults.DEFAULT, PaymentsHelper(6).target)
        assertTrue(PaymentsHelper(11).target is java.util.WeakHashMap<*, *> && PaymentsHelper(5).target is HashSet<*>)
        val values = mutableMapOf<String, Any?>("a" to 1)
        val config = PaymentsHelper(ConfigSource(values))
        // An entry added after construction does not appear in `target`, which keeps only "a".
        values["b"] = 2
        assertEquals(mapOf("a" to 1), config.target)
        assertTrue(PaymentsHelper(TextView(app)).target is textinput.TextViewHelper)
        val stream = PaymentsHelper("x".byteInputStream(), 0)
        // The stream is handed out once; a second take returns null.
        assertTrue(stream.takeInputStream() != null && stream.takeInputStream() == null)
        val future = PendingFuture()
        PaymentsHelper(future, 0).setFailure(IllegalStateException("one"))
        // The second failure is ignored, so the future keeps the first exception.
        PaymentsHelper(future, 0).setFailure(IllegalStateException("two"))
        assertEquals("one", (future.value as FutureFailure).exception.message)
        assertTrue(PaymentsHelper(FragmentEntry("Sheet"), 7).toString().endsWith("{fragment=Sheet}"))
        assertTrue(PaymentsHelper(null, 7).toString().endsWith("{fragment=null}"))
        // The fallback instance is the same object on every call, and its `kind` is 8.
        assertSame(PaymentsHelper.getFallbackInstance(), PaymentsHelper.getFallbackInstance())
        assertEquals(8, PaymentsHelper.getFallbackInstance().kind)
    }
}
