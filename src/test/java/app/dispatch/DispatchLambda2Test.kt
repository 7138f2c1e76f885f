/*
 * Drives DispatchLambda2, which is built from an integer kind, a receiver and an argument and
 * carries out one action per kind when invoked. The fakes cover callbacks, state cells, a local
 * HTTP server, text layout, sheet state, serializers and navigation. The run helper hides
 * construction, so each check reads as kind, receiver and argument followed by an assertion on
 * either the returned value or the side effect on one of the inputs. One call uses another
 * constructor, DispatchLambda2(nav, e1, false), which leaves e1 first on the back stack before
 * kind 19 pushes onto it. Robolectric provides a real application for the kinds that need a
 * Context, a files directory or an Intent.
 */
package app.dispatch

import accounts.AccountItem
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.screen.ItemCountProvider
import app.screen.ScrollController
import app.util.FormScreen
import com.sun.net.httpserver.HttpServer
import coordinators.NodeCoordinates
import drawers.AnchoredState
import drawers.DensityHolder
import drawers.DragAnchorState
import drawers.ExpandState
import drawers.ExpandableController
import editing.EditValue
import editing.ImeActionCode
import editing.ImeSettings
import focus.FocusControl
import forms.FormEntry
import geometry.Bounds
import geometry.PackedOffset
import identitysets.IdentitySet
import json.AlternateNames
import json.JsonFormat
import json.JsonSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames
import launcher.ResultLauncher
import linking.LinkState
import lists.ItemContent
import lists.ListItemProvider
import lists.ListState
import lists.ScrollPosition
import metrics.DensityScope
import metrics.PackedSize
import navigation.NavEntry
import navigation.NavigationState
import navhost.EntryNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ranges.NumberRange
import selection.AnnotatedText
import selection.Coords
import selection.LayoutResult
import selection.SelectionController
import selection.TextDelegate
import selection.TextFieldState
import selection.TextLayout
import selection.TextValue
import serializers.EnumTypeDescriptor
import serializers.EnumValuesSerializer
import textinput.HandleKind
import ui.compose.lambdas.TextFieldHolder
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.MutableStateFlow

@RunWith(RobolectricTestRunner::class)
class DispatchLambda2Test {
    /**
     * Builds and immediately invokes the dispatcher, returning whatever the chosen kind produces,
     * which may be Unit.
     */
    private fun run(kind: Int, receiver: Any?, argument: Any?) = DispatchLambda2(kind, receiver, argument).invoke()

    @Test
    fun callbackForwardersOneShotEventRetryAndFocus() {
        val seen = mutableListOf<Any?>()
        // Kinds 22, 23, 26 and 99 each forward the argument to the receiver callback; kind 23 also
        // passes a fixed true as the second value.
        run(22, { t: Throwable -> seen += t.message }, IllegalStateException("boom"))
        run(23, DispatchFunction2 { item, flag -> seen.add(listOf(item, flag)) }, AccountItem("a1"))
        run(26, { a: AccountItem -> seen += a.id }, AccountItem("a2"))
        run(99, { f: FormEntry -> seen += f.value }, FormEntry("v"))
        assertEquals(listOf("boom", listOf(AccountItem("a1"), true), "a2", "v"), seen)

        val cell = mutableStateOf<Any?>(false)
        val events = mutableListOf<Any?>()
        // Two runs over the same cell, which starts at false, deliver OneTimeEvent.instance only
        // once, so a repeated run cannot send the event again.
        repeat(2) { run(1, EventReceiver { events += it }, cell) }
        assertEquals(listOf(OneTimeEvent.instance), events)

        var retries = 0
        // Of these two runs, one with a Loading receiver and one with a null receiver, exactly one
        // calls the retry action.
        run(27, com.airbnb.mvrx.Loading<Int>(), callbacks.RetryAction { retries++ })
        run(27, null, callbacks.RetryAction { retries++ })
        assertEquals(1, retries)

        val focus = FocusControl()
        // The callback sees focus still held and focus is gone afterwards, so kind 24 calls the
        // link callback before it clears focus.
        run(24, linking.LinkCallback { seen += "link, focus ${focus.hasFocus}" }, focus)
        assertEquals("link, focus true", seen.last())
        assertTrue(!focus.hasFocus)
        // The view model is built on an unconfined scope, so the closed event that kind 25 sends
        // can be received right away with tryReceive.
        val picker = com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel(CoroutineScope(Dispatchers.Unconfined), emptyList())
        run(25, FocusControl(), picker)
        assertSame(institutions.PickerEvent.closed, picker.actions.tryReceive().getOrNull())
    }

    @Test
    fun formTaskListProviderAndScrollRange() {
        // Unconfined dispatchers let any work the screen starts run synchronously inside run.
        val screen = FormScreen(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val link = LinkState("a@b.c")
        run(2, screen, link)
        assertSame(link, screen.linkState)

        val content = ItemContent(4)
        val list = ListState(ScrollPosition(MutableStateFlow(NumberRange(0, 9, 1))))
        // Kind 3 builds a provider from the content held in the state cell and from the list's
        // scroll range, whose last value is 9.
        val provider = run(3, androidx.compose.runtime.mutableStateOf<Any?>(content), list) as ListItemProvider
        assertSame(content, provider.content)
        assertEquals(9, provider.keyIndexMap.range.last)

        val scroll = object : ScrollController {
            var active = true
            override fun isActive() = active
            override fun position() = 2.5f
            override suspend fun perform(delta: Float) {}
            override suspend fun scrollTo(index: Int) {}
        }
        // The value holder supplies an item count of 4 to kind 4.
        val count = holders.ValueHolder { ItemCountProvider { 4 } }
        // While the controller is active, the count of 4 gives 5.0; once it is inactive, kind 4
        // returns the controller's position of 2.5 unchanged.
        assertEquals(5.0f, run(4, count, scroll))
        scroll.active = false
        assertEquals(2.5f, run(4, count, scroll))
    }

    @Test
    fun apiRequestReadsTheResponseAndWrapsIoErrors() {
        // Port 0 lets the OS pick a free port, which is later read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The Content-Length of 2 matches the two bytes written for "{}".
        server.createContext("/v1/ok") { ex -> ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("{}".toByteArray()) } }
        server.start()
        try {
            val logger = logging.MemoryLogger()
            val base = "http://127.0.0.1:${server.address.port}"
            // Kind 5 executes the request through the executor and returns the status code and
            // body it read.
            val ok = run(5, network.ApiRequestExecutor(logger), network.ApiRequest("$base/v1/ok")) as network.ApiResponse
            assertEquals(200 to "{}", ok.code to ok.body)
            // With the server stopped, the same request fails with an IOException, which kind 5
            // wraps in an ApiConnectionException naming the URL and also records as a log line.
            server.stop(0)
            val e = runCatching { run(5, network.ApiRequestExecutor(logger), network.ApiRequest("$base/v1/ok")) }.exceptionOrNull()
            assertTrue(e is failures.ApiConnectionException && e.message!!.contains("$base/v1/ok") && e.cause is IOException)
            assertTrue(logger.lines.last().startsWith("Exception while making Stripe API request"))
        } finally {
            // Stopping here as well means the server is shut down even when an assertion above
            // fails.
            server.stop(0)
        }
    }

    @Test
    fun bringIntoViewRectPrefsFileAndCardScan() {
        val rect = Bounds(1f, 2f, 3f, 4f)
        // Given a rect receiver, kind 6 returns that rect unchanged; without one, it derives
        // bounds from the argument's coordinates.
        assertSame(rect, run(6, rect, null))
        // The packed value holds 30 in its high 32 bits and 40 in its low bits, which come back as
        // a 30 by 40 rect at the origin.
        val placed = focusnodes.CoordinatesOwner { NodeCoordinates((30L shl 32) or 40L) }
        assertEquals(Bounds(0f, 0f, 30f, 40f), run(6, null, placed))
        // An owner that has no coordinates yields null.
        assertNull(run(6, null, focusnodes.CoordinatesOwner { null }))

        val app = RuntimeEnvironment.getApplication()
        // Kind 7 resolves a preferences file under the datastore folder of the app's files
        // directory.
        assertEquals(File(app.filesDir, "datastore/FlutterSharedPreferences.preferences_pb"), run(7, app, null))

        val launched = mutableListOf<Any?>()
        // Kind 18 launches through the receiver with an Intent built from the context; only the
        // target component's class name is checked.
        run(18, object : ResultLauncher {
            override fun launch(input: Any?, options: Any?) { launched += input }
            override fun unregister() {}
        }, app)
        assertEquals(com.stripe.android.ui.core.cardscan.CardScanActivity::class.java.name, (launched.single() as Intent).component!!.className)
    }

    @Test
    fun textValueWritesOnlyOnChangeAndImeActionIsHandled() {
        val first = EditValue("ab", 1L, null)
        val cell = mutableStateOf<Any?>(first)
        // An equal value with the same text and selection leaves the original instance in the
        // cell, while a moved selection replaces it.
        run(8, EditValue("ab", 1L, null), cell)
        assertSame(first, cell.value)
        val moved = EditValue("ab", 2L, null)
        run(8, moved, cell)
        assertSame(moved, cell.value)

        val actions = mutableListOf<ImeActionCode>()
        // Kind 9 passes IME action code 6 from the settings to the holder's callback and returns
        // true.
        assertEquals(true, run(9, TextFieldHolder({ actions += it }), ImeSettings(6)))
        assertEquals(listOf(ImeActionCode(6)), actions)
    }

    @Test
    fun magnifierFollowsTheDraggedHandleWithinTheLine() {
        val layout = object : TextLayout {
            override fun boundsAt(offset: Int) = Bounds(offset * 10f, 0f, offset * 10f + 10f, 20f)
            override fun lineAt(offset: Int) = 0
            override fun lineStart(line: Int) = 0
            override fun lineEnd(line: Int, visibleEnd: Boolean) = 5
            override fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean) = offset * 10f
        }
        val identity = Coords { _, offset -> offset }
        val state = TextFieldState(LayoutResult(layout, identity), TextDelegate("hello"), identity)
        // The selection packs start 1 into the high 32 bits and end 3 into the low bits.
        val controller = SelectionController(TextValue(AnnotatedText("hello"), (1L shl 32) or 3L), { it }, state)
        // The size packs a width of 100 into the high 32 bits and a height of 0.
        val size = mutableStateOf<Any?>(PackedSize(100L shl 32))
        // No handle is being dragged yet, so kind 10 gives an unspecified offset.
        assertEquals(PackedOffset(PackedOffset.unspecified), run(10, controller, size))
        controller.draggedHandle.value = HandleKind.SelectionEnd
        controller.dragPosition.value = PackedOffset(PackedOffset.pack(33f, 0f))
        // Dragging the end handle to x 33 keeps that x and sets y to 10, the vertical middle of
        // the 0 to 20 character bounds.
        assertEquals(PackedOffset(PackedOffset.pack(33f, 10f)), run(10, controller, size))
        controller.dragPosition.value = PackedOffset(PackedOffset.pack(150f, 0f))
        // x 150 lies beyond both the line end at 5 × 10 = 50 and the width of 100, and the result
        // is unspecified again.
        assertEquals(PackedOffset(PackedOffset.unspecified), run(10, controller, size))
    }

    @Test
    fun bottomSheetAnchorsDismissAndDensity() = runBlocking {
        // Only Closed has an anchor, at offset 300.
        val drag = DragAnchorState(mapOf(ExpandState.Closed to 300f))
        run(11, drag, ExpandState.Closed)
        assertEquals(300f, drag.dragScope.offset)
        assertEquals(ExpandState.Closed, drag.currentTarget.value)
        // Targeting Expanded, which has no anchor, updates the target but leaves the offset at
        // 300.
        run(11, drag, ExpandState.Expanded)
        assertEquals(300f, drag.dragScope.offset)
        assertEquals(ExpandState.Expanded, drag.currentTarget.value)

        // The scope holder is backed by an unconfined scope, so anything kind 12 launches finishes
        // inside run.
        val scope = object : scopes.ScopeHolder, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        val refused = ExpandableController(AnchoredState { false })
        // When the state refuses every change, kind 12 still returns true and the sheet stays
        // Open; when Closed is allowed, the sheet moves to Closed.
        assertEquals(true, run(12, refused, scope))
        assertEquals(ExpandState.Open, refused.anchoredState.currentValue.value)
        val allowed = ExpandableController(AnchoredState { it == ExpandState.Closed })
        run(12, allowed, scope)
        assertEquals(ExpandState.Closed, allowed.anchoredState.currentValue.value)

        val holder = DensityHolder()
        val density = DensityScope(2f)
        // Kind 13 stores the given density on the holder.
        run(13, holder, density)
        assertSame(density, holder.density)
    }

    enum class Color { RED, GREEN }

    @Test
    fun enumDescriptorsAndJsonNamesMap() {
        // Kind 14 builds an enum descriptor named by the argument from the values when the
        // serializer has no descriptor, and returns the given descriptor when it has one.
        val plain = run(14, EnumValuesSerializer(Color.values(), null), "Color") as EnumTypeDescriptor
        assertEquals(listOf("RED", "GREEN"), plain.elementNames.toList())
        val fixed = EnumTypeDescriptor("Fixed", 0)
        assertSame(fixed, run(14, EnumValuesSerializer(Color.values(), fixed), "Color"))

        // Kind 15 takes the name and the serializer in swapped positions and yields an ENUM-kind
        // descriptor with the same element names.
        val marked = run(15, "Color", EnumValuesSerializer(Color.values(), null)) as kotlinx.serialization.descriptors.SerialDescriptor
        assertEquals(SerialKind.ENUM, marked.kind)
        assertEquals(listOf("RED", "GREEN"), marked.elementNames.toList())

        // The alternate name Rouge is pushed right after RED is added; GREEN gets none.
        val desc = EnumTypeDescriptor("Color", 2).apply {
            addElement("RED", false); pushAnnotation(AlternateNames("Rouge"))
            addElement("GREEN", false)
        }
        // With the setting on, keys are lowercased and include the element names; with it off,
        // only the alternate names appear, so a descriptor without any maps to empty.
        assertEquals(mapOf("rouge" to 0, "red" to 0, "green" to 1), run(17, desc, JsonFormat(JsonSettings(true))))
        assertEquals(mapOf("Rouge" to 0), run(17, desc, JsonFormat(JsonSettings(false))))
        assertEquals(emptyMap<Any, Any>(), run(17, EnumTypeDescriptor("E", 1).apply { addElement("A", false) }, JsonFormat(JsonSettings(false))))
    }

    @Test
    fun readSetNavigationAndAuthenticators() {
        val observed = mutableListOf<Any>()
        // The array's third slot is null and the size is 2, so only "a" and "b" reach the
        // observer.
        run(16, IdentitySet(arrayOf("a", "b", null), 2), state.ReadObserver { observed += it })
        assertEquals(listOf("a", "b"), observed)

        val nav = NavigationState()
        val e1 = NavEntry("1"); val e2 = NavEntry("2")
        DispatchLambda2(nav, e1, false).invoke()
        // Kind 19 pushes e2 onto the back stack, and kind 20, going through the navigator, pops it
        // again.
        run(19, nav, e2)
        assertEquals(listOf(e1, e2), nav.backStack.value)
        run(20, EntryNavigator(nav), e2)
        assertEquals(listOf(e1), nav.backStack.value)

        val app = RuntimeEnvironment.getApplication()
        // Kind 28 returns an empty map for both values of the config flag.
        assertEquals(emptyMap<Any, Any>(), run(28, config.SheetConfig(true), app))
        assertEquals(emptyMap<Any, Any>(), run(28, config.SheetConfig(false), app))
    }
}
