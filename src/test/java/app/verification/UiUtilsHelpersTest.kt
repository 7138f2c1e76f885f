/*
 * Checks pure helpers on the UiUtils companion: branch-free base64url encoding, JWK field parsing,
 * progression ends, ARGB colour arithmetic, coroutine context elements, stream and array
 * utilities, error status checks, first value of a callback event source, analytics session
 * handling and payment option lists. A second Robolectric class covers helpers that need Android
 * resources, files or widgets. The analytics test depends on global state in SessionTracker and
 * the sessionIdAssigned flag, so it resets that flag first and its steps must run in the written
 * order.
 */
@file:Suppress("UNCHECKED_CAST")

package app.verification

import analytics.ActiveSession
import analytics.ReusedSession
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.EdgeEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.verification.UiUtils.Companion as U
import errors.ApiError
import events.EventSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.UUID
import jwk.KeyKind
import jwk.KeyOp
import jwk.KeyPurpose
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import model.PaymentMethod
import options.AddCardItem
import options.GooglePayItem
import options.SavedMethodItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selection.GooglePaySelection
import selection.LinkSelection
import selection.SavedSelection
import tracking.SessionTracker

class UiUtilsHelpersTest {
    @Test
    fun base64UrlAlphabetIsBranchFree() {
        // Maps all 64 indices to characters; index 64 is past the alphabet and is expected to give
        // 0 rather than throw.
        val alphabet = (0..63).map { U.base64UrlChar(it).toInt().toChar() }.joinToString("")
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_", alphabet)
        assertEquals(0, U.base64UrlChar(64).toInt())
        // The bit helpers return 1 or 0; greaterThanBit(1, Int.MIN_VALUE) must be 1 even though
        // the subtraction overflows.
        assertEquals(listOf(1, 0, 1, 0), listOf(U.equalBit(7, 7), U.equalBit(7, 5), U.greaterThanBit(1, Int.MIN_VALUE), U.lessThanBit(3, 3)))
    }

    @Test
    fun jwkMetadataIsParsedFromTheMap() {
        // key_ops holds a null and a repeated sign, which the parser is expected to drop and
        // collapse, leaving SIGN then VERIFY.
        val map = mapOf("alg" to "ES256", "key_ops" to listOf("sign", null, "verify", "sign"), "kty" to "EC", "use" to "enc", "x5c" to listOf("MIIB"))
        assertEquals("ES256", U.parseAlgorithm(map).toString())
        assertEquals(listOf(KeyOp.SIGN, KeyOp.VERIFY), U.parseKeyOperations(map)!!.toList())
        assertSame(KeyKind.EC, U.parseKeyType(map))
        assertSame(KeyPurpose.ENCRYPTION, U.parseKeyUse(map))
        assertEquals(listOf("MIIB"), U.parseCertChain(map))
        // An unknown use value is kept with its raw identifier instead of failing.
        assertEquals("tls", U.parseKeyUse(mapOf("use" to "tls"))!!.identifier)
        val empty = mapOf<String, Any?>("x5c" to emptyList<String>())
        // Absent fields and an empty certificate chain each parse to null.
        assertEquals(listOf(null, null, null), listOf(U.parseAlgorithm(empty), U.parseKeyOperations(empty), U.parseCertChain(empty)))
        // An unknown operation, a missing key type, a blank use and a non-string algorithm are
        // each rejected with ParseException.
        assertThrows(ParseException::class.java) { U.parseKeyOperations(mapOf("key_ops" to listOf("fly"))) }
        assertThrows(ParseException::class.java) { U.parseKeyType(empty) }
        assertThrows(ParseException::class.java) { U.parseKeyUse(mapOf("use" to " ")) }
        assertThrows(ParseException::class.java) { U.parseAlgorithm(mapOf("alg" to 5)) }
    }

    @Test
    fun progressionLastElement() {
        // Traces: 0,3,6,9 ends at 9; 1,4,7,10 at 10; 10,6,2 at 2; start 5 above end 1 with a
        // positive step is empty and returns the end 1; -9,-6,-3 at -3.
        assertEquals(listOf(9, 10, 2, 1, -3), listOf(U.progressionLastElement(0, 10, 3), U.progressionLastElement(1, 10, 3),
            U.progressionLastElement(10, 1, -4), U.progressionLastElement(5, 1, 2), U.progressionLastElement(-9, -2, 3)))
        // A zero step is rejected.
        assertThrows(IllegalArgumentException::class.java) { U.progressionLastElement(0, 5, 0) }
    }

    @Test
    fun argbColourMaths() {
        // White is light, opaque black is not, and fully transparent 0 is treated as not light.
        assertEquals(listOf(true, false, false), listOf(U.isLightColor(-1), U.isLightColor(0xFF000000.toInt()), U.isLightColor(0)))
        // Black at alpha 200 is halved to 100 and laid over white.
        assertEquals(0xFF9B9B9B.toInt(), U.blendColors(0.5f, -1, 0xC8000000.toInt()))
        // Alpha 0x80 (128) scaled by 128 becomes 0x40 (64) while the RGB bits stay.
        assertEquals(0x40FF0000, U.scaleAlpha(0x80FF0000.toInt(), 128))
    }

    @Test
    fun coroutineContextElementDefaults() {
        val name = CoroutineName("a")
        // elementIfKey and minusKeyIfMatches act on a single element: a matching key returns the
        // element or the empty context, any other key returns null or the element unchanged.
        assertSame(name, U.elementIfKey(name, CoroutineName))
        assertNull(U.elementIfKey(name, Job))
        assertSame(EmptyCoroutineContext, U.minusKeyIfMatches(name, CoroutineName))
        assertSame(name, U.minusKeyIfMatches(name, Job))
        val job = Job()
        val both = U.plusContext(name, job)
        assertSame(job, both[Job])
        assertSame(name, both[CoroutineName])
    }

    @Test
    fun ioAndArrayHelpers() { // deleteFile in the Robolectric class
        // Every byte value is present, so out must match byte for byte.
        val bytes = ByteArray(20000) { it.toByte() }
        val out = ByteArrayOutputStream()
        U.copyStream(ByteArrayInputStream(bytes), out)
        assertTrue(bytes.contentEquals(out.toByteArray()))
        val array = arrayOf<Any?>(1, 2, 3, 4)
        // The end index 3 is exclusive, so only indices 1 and 2 are cleared.
        U.clearRange(array, 1, 3)
        assertEquals(listOf(1, null, null, 4), array.toList())
        assertThrows(UnsupportedOperationException::class.java) { (U.singletonSet("x") as MutableSet<Any?>).add("y") }
        assertEquals(setOf("x"), U.singletonSet("x"))
    }

    @Test
    fun onlyAnApiErrorWithStatus202IsAccepted() {
        // Only an ApiError carrying status 202 counts; another status, an ApiError without one and
        // a different exception all give false.
        assertEquals(listOf(true, false, false, false), listOf(ApiError("ok", 202), ApiError("bad", 400), ApiError(), IllegalStateException()).map { U.isAcceptedStatus(it) })
    }

    @Test
    fun firstValueOfACallbackEventSource() = runBlocking {
        val listeners = mutableListOf<(Any?) -> Unit>()
        val source = object : EventSource {
            override fun addListener(listener: (Any?) -> Unit) { listeners += listener }
            override fun removeListener(listener: (Any?) -> Unit) { listeners -= listener }
        }
        // Iterates a copy of the listener list so a listener removing itself while an event is
        // delivered does not disturb the loop.
        val fire: suspend (EventSource) -> Unit = { listOf("a", "b").forEach { e -> listeners.toList().forEach { it(e) } } }
        // Only the first event a is transformed and returned as A, and the listener must be
        // removed afterwards.
        assertEquals("A", U.collectEventFlow(source, fire as Function2<*, *, *>) { (it as String).uppercase() })
        assertTrue(listeners.isEmpty())
    }

    @Test
    fun analyticsSessionIdIsStartedReusedAndRestored() {
        // Clears the global assignment flag so the first attach below starts a new session.
        U.sessionIdAssigned = false
        val first = SavedStateHandle()
        val model = object : ViewModel() {}
        val rotate = U.attachAnalyticsSession(model, first)
        val active = first.b("STRIPE_ANALYTICS_LOCAL_SESSION") as ActiveSession
        assertEquals(SessionTracker.sessionId, UUID.fromString(active.id))
        // The model is expected to hold one closeable, which is closed later to end the session.
        assertEquals(1, model.b!!.size)
        val second = SavedStateHandle()
        U.attachAnalyticsSession(object : ViewModel() {}, second)
        // A second fresh handle while a session is live gets ReusedSession and must not change the
        // global id.
        assertSame(ReusedSession, second.b("STRIPE_ANALYTICS_LOCAL_SESSION"))
        assertEquals(active.id, SessionTracker.sessionId.toString())
        // Calling the returned function rotates the global id and stores the new ActiveSession in
        // the first handle.
        rotate()
        val rotated = (first.b("STRIPE_ANALYTICS_LOCAL_SESSION") as ActiveSession).id
        assertEquals(rotated, SessionTracker.sessionId.toString())
        assertTrue(rotated != active.id)
        // A restored handle puts its saved id back.
        SessionTracker.sessionId = UUID.randomUUID()
        U.attachAnalyticsSession(object : ViewModel() {}, SavedStateHandle().apply { d(active, "STRIPE_ANALYTICS_LOCAL_SESSION") })
        assertEquals(active.id, SessionTracker.sessionId.toString())
        // Clearing the first model ends its session, so the next fresh handle starts one.
        model.b!!.single().close()
        val third = SavedStateHandle()
        U.attachAnalyticsSession(object : ViewModel() {}, third)
        assertEquals(SessionTracker.sessionId.toString(), (third.b("STRIPE_ANALYTICS_LOCAL_SESSION") as ActiveSession).id)
    }

    @Test
    fun paymentOptionsStateOrdersItemsAndFindsTheSelection() {
        val card = PaymentMethod("pm_1", PaymentMethod.Type.Card, "4242", "Visa")
        val bank = PaymentMethod("pm_2", PaymentMethod.Type.USBankAccount, "6789")
        val names: (Any?) -> Any? = { "name:$it" }
        fun build(chosen: selection.Selection?, link: Boolean = false) = U.buildOptionsState(listOf(card, bank), true, link, chosen, names, true)
        // Passes a copy of the bank method, so the selection is matched by value; with add-card
        // and Google Pay first it lands at index 3.
        val state = build(SavedSelection(bank.copy()))
        assertEquals(3, state.selectedIndex)
        assertEquals(listOf(AddCardItem, GooglePayItem), state.items.take(2))
        // Display names come from the supplied callback applied to each method's type code.
        assertEquals(listOf("name:card", "name:us_bank_account"), state.items.drop(2).map { (it as SavedMethodItem).displayName })
        // Google Pay selects index 1, Link selects index 2 only when the link flag is true and -1
        // otherwise, and no selection gives -1.
        assertEquals(listOf(1, -1, 2, -1), listOf(build(GooglePaySelection).selectedIndex, build(LinkSelection).selectedIndex,
            build(LinkSelection, link = true).selectedIndex, build(null).selectedIndex))
    }
}

@RunWith(RobolectricTestRunner::class)
class UiUtilsAndroidHelpersTest {
    /**
     * Applies a Material theme so colorAccent resolves to a real colour.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(android.R.style.Theme_Material_Light) }

    @Test
    fun deleteFileReportsAMissingFile() {
        val file = File.createTempFile("uiutils", ".tmp")
        U.deleteFile(file)
        assertFalse(file.exists())
        // The file is already gone, so the second delete must fail with an IOException naming the
        // file.
        val error = assertThrows(IOException::class.java) { U.deleteFile(file) }
        assertTrue(error.message!!.startsWith("Failed to delete file $file"))
    }

    @Test
    fun themeAttributeColour() {
        // Attribute 0 cannot resolve and falls back to the default 7; resolveViewColor must throw
        // when the attribute holds no colour.
        val accent = U.resolveThemeColor(context, android.R.attr.colorAccent, 7)
        assertEquals(0xFF008577.toInt(), accent)
        assertEquals(7, U.resolveThemeColor(context, 0, 7))
        assertEquals(accent, U.resolveViewColor(View(context), android.R.attr.colorAccent))
        val error = assertThrows(IllegalArgumentException::class.java) { U.resolveViewColor(View(context), android.R.attr.layout_width) }
        assertTrue(error.message!!.startsWith("android.view.View requires a value"))
    }

    @Test
    fun htmlBecomesSpannedText() {
        val spanned = U.parseHtml("<b>Hi</b> there")
        assertEquals("Hi there", spanned.toString())
        // The bold span must cover exactly the first two characters.
        assertEquals(Typeface.BOLD, spanned.getSpans(0, 2, StyleSpan::class.java).single().style)
    }

    @Test
    fun edgeEffectGoesThroughTheApi31Calls() { // Robolectric runs API 35
        // A plain context yields a plain EdgeEffect, not a subclass.
        assertEquals(EdgeEffect::class.java, U.createEdgeEffect(context).javaClass)
        val calls = mutableListOf<String>()
        val effect = object : EdgeEffect(context) {
            override fun getDistance() = 0.25f
            override fun onPullDistance(delta: Float, displacement: Float) = delta.also { calls += "pullDistance $delta $displacement" }
            override fun onPull(delta: Float, displacement: Float) { calls += "pull" }
        }
        assertEquals(0.25f, U.edgeEffectDistance(effect))
        U.pullEdgeEffect(effect, 0.2f)
        // The pull must go through onPullDistance with zero displacement and never reach onPull.
        assertEquals(listOf("pullDistance 0.2 0.0"), calls)
    }
}
