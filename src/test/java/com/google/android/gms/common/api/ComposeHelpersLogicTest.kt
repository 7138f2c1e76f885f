/*
 * Unit tests for helpers in this package: derived StateFlows, rounding and bit packing, guards and
 * suppressed exceptions, status codes, error text, converting form values to create params and
 * selections, the instant-app cache, plugin registration and view-bound view models. Each test
 * calls the helpers directly and checks return values, ShadowLog output or cached fields. Some of
 * that state is shared across tests: ShadowLog is cleared before log assertions, and cachedContext
 * and isInstantAppCache keep whatever the last check stored.
 */
package com.google.android.gms.common.api

import android.content.Context
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.util.FieldIdentifier
import exceptions.ApiFailure
import exceptions.ConnectionFailure
import exceptions.LocalFailure
import formmodel.FormFieldValues
import formmodel.ReuseRequest
import formvalues.FieldEntry
import googlepay.BillingAddressConfig
import gpaymodel.BillingAddressFormat
import gpaymodel.BillingAddressParameters
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import metadata.PaymentMethodMetadata
import methods.SupportedMethod
import params.BacsExtras
import params.BlikOptions
import params.CardBrand
import params.CardOptions
import resolvers.TextHelpers
import selection.ExternalSelection
import selection.GenericSelection
import selection.NewCardSelection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.math.RoundingMode

@RunWith(RobolectricTestRunner::class)
class ComposeHelpersLogicTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun derivedFlowsRecomputeOnReadAndEmitOnChange() = runBlocking {
        val a = MutableStateFlow(1)
        val b = MutableStateFlow(10)
        // The combined flow is read after its source changes, and its value is worked out again on
        // read: 2 + 10 = 12.
        val sum = combineFlows2(a, b) { x, y -> x + y }
        a.value = 2
        assertEquals(12, sum.value)
        // flow4/flow5 are declared swapped but reach transform as T4 then T5.
        val five = combineFlows5(a, b, MutableStateFlow("c"), MutableStateFlow("e"), MutableStateFlow("d")) { p, q, r, s, t -> "$p$q$r$s$t" }
        // The arguments are joined in the order they are passed: 2, 10, "c", "e", "d".
        assertEquals("210cde", five.value)
        assertEquals("2!", a.transformFlow { "$it!" }.value)
        val inner = MutableStateFlow("x")
        // mapFlowLatest's value is the value of the flow returned by the transform.
        assertEquals("x", a.mapFlowLatest { inner }.value)
        // Collection emits the combined value again once a source changes.
        val seen = async { withTimeout(5000) { sum.first { it == 13 } } }
        yield()
        b.value = 11
        assertEquals(13, seen.await())
        assertEquals(5, 5.toStateFlowWrapper().first())
    }

    @Test
    fun integerAndBitMaths() {
        // 7/2 = 3.5 gives 4 with HALF_EVEN (to the even neighbour), 3 with HALF_DOWN and 4 with
        // UP; -7/2 = -3.5 gives -4 with FLOOR and -3 with CEILING.
        assertEquals(listOf(4, 3, -4, -3, 4), listOf(7.divideRounded(2, RoundingMode.HALF_EVEN), 7.divideRounded(2, RoundingMode.HALF_DOWN),
            (-7).divideRounded(2, RoundingMode.FLOOR), (-7).divideRounded(2, RoundingMode.CEILING), 7.divideRounded(2, RoundingMode.UP)))
        assertEquals(0b01L, xorShift(1, 0b10L, 1L))
        // The IEEE bits of 1f (0x3F800000) go in the high 32 bits and those of -1f (0xBF800000) in
        // the low 32 bits.
        assertEquals(0x3F800000BF800000L, packFloatPair(1f, -1f))
        // The bytes come out most significant first.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), 0x01020304.intToBytes())
        @Suppress("UNCHECKED_CAST")
        val values = listOf<Comparable<Any>?>(null, 1 as Comparable<Any>)
        // null sorts before any value: null against 1 gives -1, 1 against null gives 1, and null
        // against null gives 0.
        assertEquals(listOf(-1, 1, 0), listOf(values[0].compareNullable(values[1]), values[1].compareNullable(null), values[0].compareNullable(null)))
    }

    @Test
    fun guardsAndExceptionHelpers() {
        assertEquals("NPE", runCatching { checkNotNull(null, "NPE") }.exceptionOrNull()!!.message)
        // The message is formatted with the trailing arguments: "bad %d" with 3 gives "bad 3".
        assertEquals("bad 3", runCatching { checkArgument("bad %d", false, 3) }.exceptionOrNull()!!.message)
        // The validators run in the order given: (1 + 1) * 4 = 8, not 1 * 4 + 1 = 5.
        assertEquals(8, composeValidators({ (it as Int) + 1 }, { (it as Int) * 4 })(1))
        // Composing no validators throws IllegalArgumentException.
        assertTrue(runCatching { composeValidators() }.exceptionOrNull() is IllegalArgumentException)
        val error = IllegalStateException("outer")
        // Adding an exception to itself leaves its suppressed list empty; only the second call
        // adds an entry.
        error.addSuppressedException(error)
        error.addSuppressedException(RuntimeException("inner"))
        assertEquals(listOf("inner"), error.suppressed.map { it.message })
        assertTrue(error.stackTraceToString().contains("Suppressed: java.lang.RuntimeException: inner"))
        // The log is cleared so that only this test's ReflectionGuard lines are counted.
        ShadowLog.clear()
        // A ClassNotFoundException inside the block gives false and logs "ClassNotFound: " plus
        // the label. A block that returns false logs the label alone.
        assertFalse(runGuardedCheck("missing") { Class.forName("no.such.Clazz"); true })
        assertFalse(runGuardedCheck("said no") { false })
        assertEquals(listOf("ClassNotFound: missing", "said no"), ShadowLog.getLogsForTag("ReflectionGuard").map { it.msg })
    }

    @Test
    fun statusCodesAndBillingAddressParameters() {
        // Codes 0 and 7 map to names. A code with no name gives "unknown status code: " followed
        // by the number.
        assertEquals(listOf("SUCCESS", "NETWORK_ERROR", "unknown status code: 9"), listOf(0, 7, 9).map { it.statusCodeToString() })
        assertEquals(BillingAddressParameters(true, BillingAddressFormat.Full, false),
            BillingAddressConfig(true, BillingAddressConfig.Format.Full, false).toBillingAddressParameters())
        // A default BillingAddressConfig converts to the Min format.
        assertEquals(BillingAddressFormat.Min, BillingAddressConfig().toBillingAddressParameters().format)
    }

    @Test
    fun errorsBecomeUserText() {
        val generic = "Something went wrong. Check your connection and try again."
        val unexpected = "An unexpected error occurred. Please try again."
        // A connection failure gives the generic connection text, a local failure its own message,
        // and both an API error with a null body and a null error give the unexpected-error text.
        val errors = listOf(ConnectionFailure(), LocalFailure("card declined"), ApiFailure(ApiFailure.ApiError(null)), null)
        assertEquals(listOf(generic, "card declined", unexpected, unexpected), errors.map { it.errorText().resolve(context) })
        // errorMessage matches errorText resolved with the same context.
        assertEquals(listOf(generic, "card declined", unexpected, unexpected), errors.map { it.errorMessage(context) })
    }

    @Test
    fun formValuesBecomeCreateParamsAndSelections() {
        val metadata = PaymentMethodMetadata(externalPaymentMethods = listOf("external_paypal"))
        // The card[cvc] entry is marked ignored and must not reach the params. The country is
        // entered in lower case.
        val values = FormFieldValues(mapOf(
            FieldIdentifier.name to FieldEntry("Ada"),
            FieldIdentifier.country to FieldEntry("gb"),
            FieldIdentifier.cardBrand to FieldEntry("visa"),
            FieldIdentifier("card[number]") to FieldEntry("4242"),
            FieldIdentifier("card[cvc]", ignored = true) to FieldEntry("123"),
            FieldIdentifier.blikCode to FieldEntry("777123"),
            FieldIdentifier.bacsMandateAccepted to FieldEntry("TRUE")
        ), ReuseRequest.RequestReuse)
        val params = values.toCreateParams("card", metadata)
        assertEquals(mapOf("type" to "card", "billing_details" to mapOf("name" to "Ada", "address" to mapOf("country" to "gb")),
            "card" to mapOf("number" to "4242")), params.overrideParamMap)
        // The typed billing details upper-case the country: "gb" becomes "GB".
        assertEquals("GB", params.billingDetails!!.address!!.country)
        // With no values there are no billing details, yet sepa_debit still requires a mandate.
        assertNull(FormFieldValues().toCreateParams("sepa_debit", metadata).billingDetails)
        assertTrue(FormFieldValues().toCreateParams("sepa_debit", metadata).requiresMandate)

        fun method(code: String) = SupportedMethod(code, TextHelpers.resolvableString("M $code"), 7)
        val card = values.toPaymentSelection(context, method("card"), metadata) as NewCardSelection
        // The brand entry "visa" becomes CardBrand.Visa, and ReuseRequest.RequestReuse becomes
        // off_session card options.
        assertEquals(CardBrand.Visa to CardOptions("off_session"), card.brand to card.cardOptions)
        // Because metadata lists external_paypal as external, this gives an ExternalSelection
        // labelled with the method's display text.
        assertEquals("M external_paypal", (values.toPaymentSelection(context, method("external_paypal"), metadata) as ExternalSelection).label)
        assertEquals(BlikOptions("777123"), (values.toPaymentSelection(context, method("blik"), metadata) as GenericSelection).options)
        // The text "TRUE" is read as an accepted Bacs mandate.
        assertEquals(BacsExtras(true), (values.toPaymentSelection(context, method("bacs_debit"), metadata) as GenericSelection).extras)
    }

    @Test
    fun instantAppCheckIsCachedPerApplicationContext() {
        // A null context is refused with IllegalArgumentException before anything is cached.
        assertTrue(runCatching { isInstantApp(null) }.exceptionOrNull() is IllegalArgumentException)
        assertFalse(isInstantApp(context))
        // After one check, the application context and the false result are kept in package-level
        // fields.
        assertEquals(context, cachedContext)
        assertEquals(false, isInstantAppCache)
    }

    @Test
    fun generatedPluginsAreRegisteredThroughReflection() {
        ShadowLog.clear()
        val engine = FlutterEngine(context)
        registerGeneratedPlugins(engine)
        // Exactly one log line is written, and it names the engine it registered with.
        assertEquals(listOf("Registering plugins with $engine"), ShadowLog.getLogsForTag("GeneratedPluginRegistrant").map { it.msg })
    }

    @Test
    fun viewsBindTheirStoreOwnersViewModel() {
        val parent = android.widget.FrameLayout(context)
        val child = android.view.View(context).also { parent.addView(it) }
        val bound = mutableListOf<Pair<androidx.lifecycle.LifecycleOwner, viewmodels.ViewBoundViewModel>>()
        // The child has no view-tree owners yet, so binding does nothing and the callback is not
        // called.
        child.bindViewModelToView(null) { owner, vm -> bound += owner to vm }
        assertTrue(bound.isEmpty())
        val lifecycleOwner = object : androidx.lifecycle.LifecycleOwner {
            override val lifecycle = androidx.lifecycle.LifecycleRegistry()
        }
        val store = object : androidx.lifecycle.ViewModelStoreOwner {
            override val viewModelStore = androidx.lifecycle.ViewModelStore()
        }
        parent.setViewTreeLifecycleOwner(lifecycleOwner)
        parent.setViewTreeViewModelStoreOwner(store)
        // Once the parent has the owners, the child finds them. Two binds hand back the same view
        // model instance from that store.
        child.bindViewModelToView(null) { owner, vm -> bound += owner to vm }
        child.bindViewModelToView(null) { owner, vm -> bound += owner to vm }
        assertEquals(listOf(lifecycleOwner, lifecycleOwner), bound.map { it.first })
        assertTrue(bound[0].second === bound[1].second)
    }
}
