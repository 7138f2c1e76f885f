/*
 * Checks ProxyDelegate, one class whose behavior depends on what it is built with. A bare kind
 * number creates a preset holder in target, while a wrapped object routes calls to that object's
 * role. The tests drive it as a RecyclerView adapter observer and child lookup, a keyboard toggle,
 * a cache-state merge and an AES key derivation. Others cover a stream start, a telemetry call, a
 * launcher for payment sessions and a key mapping. Several small lookups are checked too.
 * Robolectric supplies the application, views, main looper and shared preferences.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.Parcel
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.runtime.internal.ComposableLambda
import app.state.CodeHolder
import channel.ChannelResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.core.networking.ApiRequest
import datastore.CacheState
import datastore.DataState
import datastore.FinalState
import datastore.ReadErrorState
import datastore.UninitializedState
import defaults.EmptyArguments
import financial.SheetConfiguration
import headers.HeadersBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import launchargs.CustomerSessionArgs
import launchargs.PaymentSessionArgs
import launcher.ResultLauncher
import lazylist.ItemInfo
import lazylist.ListState
import masking.MaskFormat
import masking.MaskTransformation
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import placeholder.TextPlaceholder
import recycler.LayoutManager
import recycler.LayoutParams
import recycler.UpdateOp
import recycler.ViewHolder
import repository.SessionApi
import rpc.MethodDescriptor
import rpc.RequestMetadata
import runtime.RuntimeComposer
import schema.SchemaKey
import textinput.DefaultKeyMapping
import textinput.InlineContent
import transport.ClientStream
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class ProxyDelegateTest {
    /**
     * A getter, so each use reads the Robolectric application of the test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun presetHoldersByKindAlsoThroughCodeHolder() {
        // Kinds 8, 11, 13 and 14 give empty holders of the asserted types, and CodeHolder builds
        // the same presets.
        assertTrue(ProxyDelegate(8).target is ArrayList<*>)
        assertTrue(ProxyDelegate(11).target is AtomicInteger)
        assertTrue(ProxyDelegate(13).target is SparseArray<*>)
        assertTrue(CodeHolder(14).target is ConcurrentHashMap<*, *>)
        assertNull(CodeHolder(4).target)
        // Kind 24 nests a second ProxyDelegate whose own target is null.
        assertNull(((ProxyDelegate(24).target as ProxyDelegate).target))
        // Kind 99 gives a state flow whose starting value is UninitializedState.
        assertSame(UninitializedState, (CodeHolder(99).target as MutableStateFlow<*>).value)
    }

    /**
     * Records each layout-manager callback as a string, so the routing done by dispatchUpdate can
     * be checked in order.
     */
    private class Recorder : LayoutManager() {
        val calls = mutableListOf<String>()
        override fun onItemsAdded(positionStart: Int, itemCount: Int) { calls += "add $positionStart $itemCount" }
        override fun onItemsRemoved(positionStart: Int, itemCount: Int) { calls += "remove $positionStart $itemCount" }
        override fun onItemsUpdated(positionStart: Int, itemCount: Int) { calls += "update $positionStart $itemCount" }
        override fun onItemsMoved(from: Int, to: Int) { calls += "move $from $to" }
    }

    /**
     * Each child view is added with layout params that point back to its holder, so holders can be
     * reached from the views.
     */
    private fun recyclerWith(vararg positions: Int): Pair<RecyclerView, List<ViewHolder>> {
        val rv = RecyclerView(app)
        val holders = positions.map { p ->
            val holder = ViewHolder(View(app)).apply { position = p }
            rv.addView(holder.itemView, LayoutParams(10, 10).apply { viewHolder = holder })
            holder
        }
        return rv to holders
    }

    @Test
    fun adapterChangesFlagAndOffsetHoldersAndReachTheLayoutManager() {
        val (rv, h) = recyclerWith(0, 1, 2)
        val cachedIn = ViewHolder(View(app)).apply { position = 1 }
        val cachedOut = ViewHolder(View(app)).apply { position = 7 }
        rv.c.cachedViews += listOf(cachedIn, cachedOut)
        val pd = ProxyDelegate(rv, 0)
        // Arguments are start 1, payload "p" and count 1. Only h[1] gets flag 2, the payload and
        // dirty insets, and the cached holder at position 1 leaves the cached list while the one
        // at 7 stays.
        pd.onItemRangeChanged(1, "p", 1)
        assertEquals(listOf(0, 2, 0), h.map { it.flags })
        assertEquals(listOf("p"), h[1].unmodifiedPayloads)
        assertTrue((h[1].itemView.layoutParams as LayoutParams).insetsDirty)
        assertEquals(listOf(cachedOut), rv.c.cachedViews)
        assertTrue(rv.r0)

        // A null payload adds 1024 to the flag, and a count of 5 runs past the last holder without
        // error.
        pd.onItemRangeChanged(2, null, 5)
        assertEquals(2 or 1024, h[2].flags)

        // Inserting 2 items at 1 shifts every position at or after 1 by 2: 1→3, 2→4, and the
        // cached 7→9.
        pd.onItemRangeInserted(1, 2)
        assertEquals(listOf(0, 3, 4), h.map { it.position })
        assertEquals(9, cachedOut.position)
        assertTrue(rv.q0 && rv.n0.structureChanged)

        // Moving 0 to 3 puts the first holder at 3 and shifts the one at 3 down to 2; position 4
        // lies outside the range and stays.
        pd.onItemRangeMoved(0, 3)
        assertEquals(listOf(3, 2, 4), h.map { it.position })

        val lm = Recorder()
        rv.t = lm
        // Op codes 1, 2, 4 and 8 reach add, remove, update and move with start 3 and count 2,
        // while 16 reaches none of them.
        listOf(1, 2, 4, 8, 16).forEach { pd.dispatchUpdate(UpdateOp(it, 3, 2)) }
        assertEquals(listOf("add 3 2", "remove 3 2", "update 3 2", "move 3 2"), lm.calls)
    }

    @Test
    fun layoutPositionLookupSkipsHiddenHolders() {
        val (rv, h) = recyclerWith(4, 4, 5)
        // Hidden holders are skipped: with h[0] hidden, position 4 finds h[1], and once h[2] is
        // hidden nothing answers for position 5.
        rv.f.hiddenViews += h[0].itemView
        val pd = ProxyDelegate(rv, 0)
        assertSame(h[1], pd.findViewHolderForLayoutPosition(4))
        rv.f.hiddenViews += h[2].itemView
        assertNull(pd.findViewHolderForLayoutPosition(5))
        assertNull(pd.findViewHolderForLayoutPosition(9))
    }

    @Test
    fun verticalBoundsCheckEdges() {
        val rv = RecyclerView(app)
        rv.setPadding(0, 5, 0, 7)
        val child = View(app)
        val lp = LayoutParams(10, 10).apply { topMargin = 3; bottomMargin = 4; decorInsets.set(0, 2, 0, 1) }
        rv.addView(child, lp)
        rv.layout(0, 0, 100, 200)
        child.layout(0, 20, 100, 50)
        val lm = LayoutManager().apply { recyclerView = rv }
        val pd = ProxyDelegate(lm, 0)
        // 193 is the height 200 minus the bottom padding 7.
        assertEquals(193, pd.getAvailableSpace())
        assertEquals(1, pd.getChildCount())
        assertSame(child, pd.getChildAt(0))
        // Start is top 20 minus margin 3 and inset 2, giving 15; end is bottom 50 plus margin 4
        // and inset 1, giving 55.
        assertEquals(15, pd.getDecoratedStart(child))
        assertEquals(55, pd.getDecoratedEnd(child))
    }

    @Test
    fun softKeyboardShowsForAFocusedEditorAndHides() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val edit = EditText(activity)
        activity.setContentView(edit)
        // Window focus is given first, and the looper is idled after the show call, so any posted
        // request has run before the check.
        controller.windowFocusChanged(true)
        ProxyDelegate(edit, 0).showKeyboard()
        ShadowLooper.idleMainLooper()
        val imm = shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        assertTrue(edit.isFocused && imm.isSoftInputVisible)
        ProxyDelegate(edit, 0).hideKeyboard()
        assertTrue(!imm.isSoftInputVisible)
    }

    @Test
    fun cacheStateMergeKeepsFinalAndOnlyNewerData() {
        val pd = ProxyDelegate(0)
        val v1 = DataState("a", 0, 1)
        pd.updateState(ReadErrorState(Exception(), 0))
        // Data replaces the earlier read error.
        pd.updateState(v1)
        assertSame(v1, pd.getState())
        // Data with the same version 1 does not replace v1, while version 2 does.
        pd.updateState(DataState("b", 0, 1))
        assertSame(v1, pd.getState())
        val v2 = DataState("c", 0, 2)
        pd.updateState(v2)
        assertSame(v2, pd.getState())
        val final: CacheState = FinalState(Exception())
        // A final state sticks: later data, even with version 9, is ignored.
        pd.updateState(final)
        pd.updateState(DataState("d", 0, 9))
        assertSame(final, pd.getState())
    }

    @Test
    fun concatKdfDerivesA256BitAesKey() {
        // The prefix is the byte count as four big-endian bytes; null becomes a zero length with
        // no body.
        assertArrayEquals(byteArrayOf(0, 0, 0, 2, 9, 8), ProxyDelegate.lengthPrefixed(byteArrayOf(9, 8)))
        assertArrayEquals(byteArrayOf(0, 0, 0, 0), ProxyDelegate.lengthPrefixed(null))
        val secret = SecretKeySpec(ByteArray(16) { it.toByte() }, "ECDH")
        val key = ProxyDelegate(24).deriveAesKey(secret, byteArrayOf(1), null, byteArrayOf(2, 3), null, byteArrayOf(4))
        // SHA-256 runs over counter 1 as four bytes, then the secret, then the non-null parts 1, 2
        // 3 and 4 joined without length prefixes. The 32-byte digest is a 256-bit AES key.
        val expected = MessageDigest.getInstance("SHA-256").run {
            update(byteArrayOf(0, 0, 0, 1)); update(secret.encoded); digest(byteArrayOf(1, 2, 3, 4))
        }
        assertEquals("AES", key.algorithm)
        assertArrayEquals(expected, key.encoded)
    }

    @Test
    fun clientStreamStartPutsPayloadInAGetQuery() {
        val stream = ClientStream(MethodDescriptor("pkg.Service/Call"))
        val md = RequestMetadata()
        // A payload switches the stream to GET and goes after "?" in the path, and the metadata
        // object itself becomes the headers; with null, only "/" and the method name remain.
        ProxyDelegate(stream, 0).send(md, byteArrayOf(1, 2, 3))
        assertTrue(stream.useGet)
        assertEquals("/pkg.Service/Call?AQID", stream.state.path)
        assertSame(md, stream.state.headers)
        val plain = ClientStream(MethodDescriptor("a/b"))
        ProxyDelegate(plain, 0).send(md, null)
        assertEquals("/a/b", plain.state.path)
    }

    @Test
    fun telemetryCallParcelsTheDataThenCompletes() {
        val received = mutableListOf<Pair<Int, TelemetryData>>()
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The binder checks the interface token, then reads the flag that marks a present
                // parcelable before decoding the data.
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService")
                if (data.readInt() == 1) received += code to TelemetryData.createFromParcel(data)
                return true
            }
        }
        val source = TaskCompletionSource<Void>()
        // A single transaction with code 1 carries the data, and the task source is complete after
        // the call.
        ProxyDelegate(TelemetryData(3, listOf("m")), 0).accept(TelemetryClient(TelemetryService(binder)), source)
        assertEquals(1, received.single().first)
        assertEquals(listOf("m"), received.single().second.methodInvocations)
        assertTrue(source.isComplete)
    }

    @Test
    fun bankAccountLauncherLaunchesArgsAndUnregisters() {
        val seen = mutableListOf<Any?>()
        val launcher = object : ResultLauncher {
            override fun launch(input: Any?, options: Any?) { seen += input }
            override fun unregister() { seen += "unregistered" }
        }
        val config = SheetConfiguration()
        val pd = ProxyDelegate(launcher, 18)
        // Payment args get an extra true flag, customer args insert a null after the fourth input,
        // and dismiss unregisters the launcher.
        pd.startPaymentSession("pk", "acct", "secret", config)
        pd.startCustomerSession("pk", null, null, "es_1", "cs", 5, "fr")
        pd.dismiss()
        assertEquals(listOf(PaymentSessionArgs("pk", "acct", "secret", config, true),
            CustomerSessionArgs("pk", null, null, "es_1", null, "cs", 5, "fr"), "unregistered"), seen)
    }

    @Test
    fun keyEventsMapToEditCommands() {
        fun key(code: Int, meta: Int = 0) = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, meta)
        val pd = ProxyDelegate(DefaultKeyMapping, 0)
        val ctrl = KeyEvent.META_CTRL_ON
        // Commands come back as Int codes, and Ctrl with Shift gives a different code from Ctrl
        // alone for the same key.
        assertEquals(35, pd.translateKeyEvent(key(KeyEvent.KEYCODE_DPAD_LEFT, ctrl or KeyEvent.META_SHIFT_ON)))
        assertEquals(4, pd.translateKeyEvent(key(KeyEvent.KEYCODE_DPAD_LEFT, ctrl)))
        assertEquals(22, pd.commandFor(key(KeyEvent.KEYCODE_DEL, ctrl)))
        assertEquals(41, pd.translateKeyEvent(key(KeyEvent.KEYCODE_MOVE_HOME, KeyEvent.META_SHIFT_ON)))
        assertEquals(24, pd.translateKeyEvent(key(KeyEvent.KEYCODE_DEL, KeyEvent.META_ALT_ON)))
        // No specific mapping: the default one answers.
        assertEquals(20, pd.translateKeyEvent(key(KeyEvent.KEYCODE_DEL)))
        assertEquals(17, pd.translateKeyEvent(key(KeyEvent.KEYCODE_C, ctrl)))
    }

    @Test
    fun inlineContentIsRegisteredUnderItsId() {
        val pd = ProxyDelegate(10)
        val shown = mutableListOf<String>()
        // The id keys the content map, and the two Longs and 3 become the placeholder
        // TextPlaceholder(3, 11, 22).
        pd.putContent("icon", 11L, 22L, 3) { text, _, _ -> shown += text }
        val content = (pd.target as Map<*, *>)["icon"] as InlineContent
        assertEquals(TextPlaceholder(3, 11L, 22L), content.placeholder)
        (content.children as ComposableLambda).invoke("alt", RuntimeComposer(), 0)
        assertEquals(listOf("alt"), shown)
    }

    @Test
    fun notificationPermissionResultGoesToFlutter() {
        val calls = mutableListOf<String>()
        val result = object : ChannelResult {
            override fun success(result: Any?) { calls += "success $result" }
            override fun error(details: Any?, code: String, message: String?) { calls += "error $code" }
        }
        // complete(true) reports success with the value true.
        ProxyDelegate(result, 0).complete(true)
        ProxyDelegate(result, 0).v()
        assertEquals(listOf("success true", "error permissionRequestInProgress"), calls)
    }

    @Test
    fun maskOffsetsMapBothWays() {
        val pd = ProxyDelegate(MaskTransformation(MaskFormat("##-##")), 0)
        // With mask ##-##, raw offsets after two characters skip the dash, so raw 3 maps to 4;
        // formatted offsets 2 and 3 both map back to raw 2.
        assertEquals(listOf(0, 1, 2, 4, 5, 7), (0..5).map { pd.formattedPosition(it) })
        assertEquals(listOf(0, 1, 2, 2, 3, 4, 4), (0..6).map { pd.unformattedPosition(it) })
        // A null mask format leaves offsets unchanged.
        assertEquals(3, ProxyDelegate(MaskTransformation(MaskFormat(null)), 0).formattedPosition(3))
    }

    @Test
    fun schemaCacheHeadersAndListOffsets() {
        val pd = ProxyDelegate(14)
        val descriptor = PrimitiveSerialDescriptor("x", PrimitiveKind.INT)
        val key = SchemaKey<String>()
        @Suppress("UNCHECKED_CAST")
        (pd.target as ConcurrentHashMap<Any, Map<Any, Any?>>)[descriptor] = mapOf(key to "v")
        assertEquals("v", pd.getCachedValue(descriptor, key))
        assertNull(pd.getCachedValue(PrimitiveSerialDescriptor("y", PrimitiveKind.INT), key))

        val headers = HeadersBuilder().apply { namesAndValues += listOf("a", "1", "b", "2", "c") }
        // Names and values are paired in order, one line each, and the unpaired trailing "c" is
        // not printed.
        assertEquals("a: 1\nb: 2\n", ProxyDelegate(headers).toString())

        val state = ListState().apply { onLaidOut(listOf(ItemInfo(3, 40), ItemInfo(4, 90))) }
        // Offsets come by index from the last onLaidOut call, and index 7 was never laid out.
        assertEquals(90, ProxyDelegate(state).getItemOffset(4))
        assertNull(ProxyDelegate(state).getItemOffset(7))
    }

    @Test
    fun debugOverrideReadsNativeOrWeb() {
        // The override is read from a json string in this preferences file, and with no entry the
        // result is null.
        val prefs = app.getSharedPreferences("FINANCIAL_CONNECTIONS_DEBUG", 0)
        assertNull(ProxyDelegate(app).isNativeOverrideEnabled())
        fun set(json: String) = prefs.edit().putString("json", json).commit()
        set("""{"financial_connections_override_native":"native"}""")
        assertEquals(true, ProxyDelegate(app).isNativeOverrideEnabled())
        set("""{"financial_connections_override_native":"web"}""")
        assertEquals(false, ProxyDelegate(app).isNativeOverrideEnabled())
        set("not json")
        // Unparsable json gives null instead of throwing.
        assertNull(ProxyDelegate(app).isNativeOverrideEnabled())
    }

    @Test
    fun sessionCreateCallsTheBackend() = runBlocking {
        val api = object : SessionApi {
            override suspend fun createSession(screen: String?, options: ApiRequest.Options, arguments: Any): Any? =
                listOf(screen, options.apiKey, arguments === EmptyArguments.INSTANCE)
        }
        // The token becomes the request options' api key, the screen is passed through, and the
        // arguments are the EmptyArguments instance.
        assertEquals(listOf("screen", "conn_tok", true), ProxyDelegate(api, 0).createSession("conn_tok", "screen"))
    }
}
