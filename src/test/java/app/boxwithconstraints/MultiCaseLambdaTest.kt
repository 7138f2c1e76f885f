/*
 * Exercises MultiCaseLambda, which takes three captured values and a case number and is then
 * invoked with one input. Each test picks a case and passes the captures that case reads. Covered
 * cases include effect registrations that return a disposable binding, a reducer and a saved-state
 * bundle, and layout placement. Others cover text-field drawing and taps, failure delivery, edit
 * commands, scrolling and drawer semantics. Register-then-dispose tests check the registration
 * after the call and its removal after dispose. Robolectric supplies the context, activities and
 * main looper.
 */
package app.boxwithconstraints

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.activityresult.ResultRegistry
import app.activityresult.ResultRegistryOwner
import app.bankaccount.BankDebitsHandler
import app.bankaccount.BankNavigation
import app.delegate.ProxyDelegate
import app.financialconnections.CompositeObserver
import app.text.AnnotatedString
import app.text.AnnotationRange
import app.text.ForegroundStyle
import app.text.TextRangeUtils
import app.textinput.TextFieldValue
import app.textstyle.UnspecifiedForeground
import ui.compose.lambdas.TextFieldHolder
import app.layout.MeasureScope
import app.layout.Placeable
import app.ui.lambda.ErrorMessage
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksState
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import financial.SheetConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.UrlOpener

@RunWith(RobolectricTestRunner::class)
class MultiCaseLambdaTest {
    /**
     * Builds a new MultiCaseLambda for every call, so nothing carries over between calls except
     * through the captured objects.
     */
    private fun run(d: Any?, c: Any?, b: Any?, case: Int, input: Any?) = MultiCaseLambda(d, c, b, case)(input)

    /**
     * A minimal state with defaults; case 27 writes its fields into the saved bundle, so count 3
     * comes back as an Int entry.
     */
    data class CountState(val count: Int = 1, val label: String = "x") : MavericksState

    @Test
    fun bankAccountLauncherIsRegisteredStoredAndUnregistered() {
        // Each flag value gets a fresh registry, so the single registered key can be compared
        // exactly.
        for ((instant, key) in listOf(false to "CollectBankAccountLauncher", true to "CollectBankAccountForInstantDebitsLauncher")) {
            val registry = ResultRegistry()
            val owner = object : ResultRegistryOwner { override val activityResultRegistry = registry }
            val handler = BankDebitsHandler(BankDebitsHandler.Args(instant))
            val binding = run(handler, owner, object : BankNavigation {}, 25, DisposableEffectScope()) as LifecycleBinding
            assertEquals(listOf(key), registry.callbacks.keys.toList())
            assertTrue(handler.launcher is ProxyDelegate)
            // Starting a session through the stored launcher launches once on the registry, and
            // the result dispatched next lands in the handler's lastResult.
            handler.launcher!!.startPaymentSession("pk", null, "secret", SheetConfiguration())
            assertEquals(1, registry.launched.size)
            registry.dispatchResult(key, "collected")
            assertEquals("collected", handler.lastResult)
            // Disposing the binding removes the callback key and also resets the handler's
            // launcher to null.
            binding.dispose()
            assertTrue(registry.callbacks.isEmpty())
            assertNull(handler.launcher)
        }
    }

    @Test
    fun asyncFailureReducerAndSavedStateBundle() {
        val error = IllegalStateException("boom")
        // The reducer returns the state unchanged and keeps the async value it was given in
        // reduced, so the Fail built by case 26 can be compared.
        val reducer = { s: Any?, async: Any? -> s.also { reduced = async } }
        run(reducer, error, null, 26, CountState())
        assertEquals(Fail<Any?>(error, null), reduced)

        // With the third capture null, no args entry is written; the state goes under
        // mvrx:saved_instance_state and the class under the two class keys.
        val bundle = run(CountState::class.java, CountState::class.java, null, 27, CountState(3)) as Bundle
        assertEquals(3, bundle.getBundle("mvrx:saved_instance_state")!!.getInt("count"))
        assertEquals(CountState::class.java, bundle.getSerializable("mvrx:saved_state_class"))
        assertTrue(bundle.getSerializable("mvrx:saved_viewmodel_class") == CountState::class.java && !bundle.containsKey("mvrx:saved_args"))
        // A non-null third capture is stored as the serializable under mvrx:saved_args.
        assertEquals("args", (run(Any::class.java, Any::class.java, "args", 27, CountState()) as Bundle).getSerializable("mvrx:saved_args"))
    }

    /**
     * Written by the reducer lambda in asyncFailureReducerAndSavedStateBundle and read right after
     * case 26 runs.
     */
    private var reduced: Any? = null

    @Test
    fun financialConnectionsObserversAndLinkActions() {
        val registry = LifecycleRegistry()
        val owner = object : LifecycleOwner { override val lifecycle = registry }
        // Case 28 adds one composite observer that holds two observers; dispose removes it and
        // leaves the registry with no observers.
        val binding = run(owner, FinancialConnectionsSheetNativeActivity(), app.navstate.InteractionSink { }, 28, DisposableEffectScope()) as LifecycleBinding
        assertEquals(2, (registry.observers.single() as CompositeObserver).observers.size)
        binding.dispose()
        assertTrue(registry.observers.isEmpty())

        val ctx = RuntimeEnvironment.getApplication()
        var acted = 0
        // Case 18 opens the error message's help link as an activity and then runs the void action
        // exactly once.
        run(UrlOpener(ctx), ErrorMessage("failed", "https://example.com/help"), app.functions.VoidAction { acted++ }, 18, "tap")
        assertEquals("https://example.com/help", shadowOf(ctx).nextStartedActivity.dataString)
        assertEquals(1, acted)
    }

    @Test
    fun backPressBindingAndPaymentChoiceSelection() {
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry() }
        var backs = 0
        var fallbacks = 0
        val dispatcher = androidx.activity.OnBackPressedDispatcher { fallbacks++ }
        // The callback is bound to the owner's lifecycle. After dispose it is gone, so the second
        // press falls through to the dispatcher's fallback, giving one back and one fallback.
        val handle = run(dispatcher, owner, app.backhandler.OnBackPressedCallback(true) { backs++ }, 21, DisposableEffectScope()) as app.screen.ActionAdapter
        dispatcher.onBackPressed()
        handle.dispose()
        dispatcher.onBackPressed()
        assertEquals(1 to 1, backs to fallbacks)

        val choices = arrayListOf(app.paymentchoice.PaymentChoice("card", "Card"), app.paymentchoice.PaymentChoice("bank", "Bank"))
        val items = listOf(app.selection.SelectableItem("card"), app.selection.SelectableItem("bank"))
        val picked = ArrayList<Any?>()
        val pick = { item: app.selection.SelectableItem -> picked += item; Unit }
        // "bank" resolves to items[1] and is passed to pick. "cash" matches no choice, so pick is
        // not called a second time.
        run(choices, items, pick, 24, app.paymentchoice.PaymentChoice("bank", "Bank"))
        run(choices, items, pick, 24, app.paymentchoice.PaymentChoice("cash", "Cash"))
        assertEquals(listOf<Any?>(items[1]), picked)
    }

    @Test
    fun formStateTextFieldLayerAndCompositionRegistrations() {
        val header = app.formheader.FormHeaderInformation("Pay")
        val events = app.formevents.EventDispatcher()
        val old = app.formstate.FormState(true, emptyList<Any>(), null, true, true, 1, 2, 3, null)
        // Mask 8185 passes only elements and header; the rest keep the old state's values
        assertEquals(old.copy(elements = listOf("a"), header = header), run(listOf("a"), header, events, 8, old))

        val field = androidx.compose.runtime.mutableStateOf<Any?>(null)
        val text = androidx.compose.runtime.mutableStateOf("ab")
        val changes = ArrayList<String>()
        val onChange = { s: String -> changes += s; Unit }
        // The first value has the same text as the state, so onChange is not called; the second,
        // "abc", is reported and also written into text.
        run(onChange, field, text, 9, app.textinput.TextFieldValue(app.text.AnnotatedString("ab"), 1L))
        run(onChange, field, text, 9, app.textinput.TextFieldValue(app.text.AnnotatedString("abc")))
        assertEquals(listOf("abc") to "abc", changes to text.value)

        // Case 14 as the menu's graphicsLayer block.
        val anim = { v: Float -> app.animation.AnimatableState(androidx.compose.runtime.mutableStateOf<Any?>(v)) }
        val origin = TransformOrigin(1f, 0f)
        // Built directly rather than through run, because the lambda is used as a graphicsLayer
        // block whose receiver is the layer scope.
        val block = MultiCaseLambda(androidx.compose.runtime.mutableStateOf(origin), anim(0.5f), anim(0.25f), 14)
        val layer = Modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit).elements.single().value as GraphicsLayerScope
        // The first animatable drives both scales and the second drives the alpha, while the
        // transform origin comes from the state.
        assertEquals(listOf(0.5f, 0.5f, 0.25f, origin), listOf(layer.scaleX, layer.scaleY, layer.alpha, layer.transformOrigin))

        val list = app.snapshots.TrackingList()
        val item = app.navstate.ItemHolder("k")
        // Case 17 adds the item to the list and returns a disposable that removes it again.
        val added = run(list, item, app.disposables.ReusableWrapper(), 17, DisposableEffectScope()) as app.disposables.ComposedDisposable
        assertEquals(listOf<Any?>(item), list)
        added.dispose()
        assertTrue(list.isEmpty())

        val slots = app.saveable.SlotRegistry().apply { savedStates["k"] = "old" }
        val entry = app.saveable.SlotEntry(mutableMapOf("v" to 1))
        // Registering under "k" drops its old saved value and stores the entry; a second
        // registration under the same key throws IllegalArgumentException.
        val reg = run(slots, "k", entry, 19, DisposableEffectScope()) as app.disposables.ComposedDisposable
        assertTrue(slots.registries["k"] === entry && slots.savedStates.isEmpty())
        assertTrue(kotlin.runCatching { run(slots, "k", entry, 19, DisposableEffectScope()) }.exceptionOrNull() is IllegalArgumentException)
        // Disposing saves the entry's current values back under "k" in savedStates.
        reg.dispose()
        assertEquals(mapOf<Any?, Any?>("k" to mapOf("v" to 1)), slots.savedStates)
    }

    @Test
    fun lifecycleObserverRemovedOnCancelInlineOrDispatched() {
        // With false, the observer is removed inline during the call; with true, the removal is
        // posted, so the observer stays until the posted runnables run.
        for (needed in listOf(false, true)) {
            val lifecycle = LifecycleRegistry()
            val observer = androidx.lifecycle.B0_2(null)
            lifecycle.addObserver(observer)
            val posted = ArrayList<Runnable>()
            val dispatcher = object : kotlinx.coroutines.CoroutineDispatcher() {
                override fun isDispatchNeeded(context: kotlin.coroutines.CoroutineContext) = needed
                override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) { posted += block }
            }
            // Case 20 removes the observer from the lifecycle, going through dispatcher only when
            // it reports that a dispatch is needed.
            run(dispatcher, lifecycle, observer, 20, null)
            assertEquals(needed, lifecycle.observers.isNotEmpty())
            posted.forEach { it.run() }
            assertTrue(lifecycle.observers.isEmpty())
        }
    }

    @Test
    fun bindingReleaseRemovesContainerFragmentsUnlessStateIsSaved() {
        // With the child manager's state saved, the child fragment is kept; otherwise the fragment
        // whose id matches the container's id 5 is removed.
        for (saved in listOf(false, true)) {
            val host = androidx.fragment.app.Fragment()
            val child = androidx.fragment.app.Fragment(5)
            host.childFragmentManager.apply { fragments += child; isStateSaved = saved }
            val container = androidx.fragment.app.FragmentContainerView(RuntimeEnvironment.getApplication()).apply { id = 5 }
            val binding = object : app.viewbinding.ViewBindingHolder {}
            // The binding is read back from the container's tag and handed to the release lambda
            // in both rounds.
            container.setTag(R.id.fragment_container_view_tag, binding)
            val released = ArrayList<Any?>()
            run({ b: app.viewbinding.ViewBindingHolder -> released += b; Unit }, host, null, 15, container)
            assertEquals(listOf<Any?>(binding) to saved, released to host.childFragmentManager.fragments.contains(child))
        }
    }

    @Test
    fun placementOffsetsPaddingRowChildrenAndBadge() {
        // A placement scope 100 wide in RTL, plus density 2: offsets in the captures are
        // multiplied by 2 before placing.
        val rtl = Placeable.PlacementScope(100, app.unit.LayoutDirection.Rtl)
        val density = MeasureScope(2f)
        fun placed(d: Any?, case: Int) = Placeable(10, 20).also { run(d, it, density, case, rtl) }.let { it.x to it.y }
        // Mirrored: x is 100 minus width 10 minus 5 × 2, giving 80, and y is 3 × 2 = 6.
        assertEquals(80 to 6, placed(AlignedPlacement(5f, 3f, true), 0))
        // Not mirrored: x is simply 5 × 2 = 10.
        assertEquals(10 to 6, placed(AlignedPlacement(5f, 3f, false), 2))
        // The packed offset holds 10 in its high 32 bits and 0xffffffff in its low 32 bits; that
        // value reads as -1 as an Int, and no mirroring applies.
        assertEquals(10 to -1, placed(LambdaPlacement({ app.unit.IntOffset((10L shl 32) or 0xffffffffL) }, false), 1))
        val padded = Placeable().also { run(PaddingModifier(PaddingValues(1f, 1f, 4f, 0f)), it, MeasureScope(2f, app.unit.LayoutDirection.Rtl), 3, rtl) }
        // x 8 is the third padding value, 4, times density 2 under the RTL measure scope; y 2 is 1
        // times 2.
        assertEquals(8 to 2, padded.x to padded.y)

        val kids = arrayOf<Placeable?>(Placeable(10, 20), Placeable(10, 40), Placeable(1, 1))
        val state = RowMeasureState(kids, listOf(app.layout.Measurable { null }, app.layout.Measurable { RowColumnParentData(app.alignment.CrossAxisAlignment.Center) }), app.alignment.CrossAxisAlignment.Start, 1)
        // Children 0 and 1 take main-axis offsets 0 and 10 from the result. Child 1's Center data
        // gives y (60 − 40) / 2 = 10, child 0 falls back to Start at 0, and child 2 stays at 0,0.
        run(state, RowMeasureResult(2, 60, intArrayOf(0, 10)), MeasureScope(), 4, rtl)
        assertEquals(listOf(0 to 0, 10 to 10, 0 to 0), kids.map { it!!.x to it.y })

        val anchor = Placeable(30, 30)
        val badge = Placeable(20, 15)
        run(anchor, badge, MeasureScope(), 12, Placeable.PlacementScope(100))
        // The anchor stays at the origin, and the badge ends up partly above the anchor's top
        // edge, at a negative y.
        assertEquals(listOf(0, 0, 26, -7), listOf(anchor.x, anchor.y, badge.x, badge.y))
    }

    @Test
    fun addressResultFinishesTheActivity() {
        val activity = org.robolectric.Robolectric.buildActivity(com.stripe.android.paymentsheet.addresselement.AddressElementActivity::class.java).get()
        val scope = object : scopes.ScopeHolder { override val coroutineContext = kotlinx.coroutines.Dispatchers.Unconfined }
        val result = app.addressresult.CollectionResult.Succeeded("1 Main St")
        // Case 22 puts the result into the result intent under the key taken from the config, then
        // finishes with RESULT_OK.
        run(scope, app.addressconfig.AddressFormConfig("address_result"), activity, 22, result)
        // Idling the main looper runs any work posted by case 22 before the result is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(result, shadowOf(activity).resultIntent.getSerializableExtra("address_result"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun undeliveredElementFailuresGoToTheHandlerAndEditCommandsReachTheSession() {
        val caught = ArrayList<Throwable>()
        val ctx = kotlinx.coroutines.CoroutineExceptionHandler { _, e -> caught += e }
        val failing: (Any?) -> Unit = { throw IllegalStateException("lost $it") }
        // An element whose handler throws is reported to the context's exception handler, wrapped
        // so the original is the cause; the no-element sentinel reports nothing.
        run("el", app.channels.FailureHolder(failing), app.selects.SelectImplementation(ctx), 5, null)
        run(app.channels.Sentinels.NO_ELEMENT, app.channels.FailureHolder(failing), app.selects.SelectImplementation(ctx), 5, null)
        // Case 7 does the same for a plain lambda, so only a throwing handler adds to caught.
        run(failing, "el2", ctx, 7, null)
        run({ _: Any? -> Unit }, "ok", ctx, 7, null)
        assertEquals(listOf("lost el", "lost el2"), caught.map { it.cause!!.message })

        val start = app.textinput.TextFieldValue(app.text.AnnotatedString("a"))
        val session = app.textinput.TextFileRef()
        val sent = ArrayList<Any?>()
        val edit = app.delegate.EditProcessor.EditCommand { app.textinput.TextFieldValue(app.text.AnnotatedString(it.annotatedString.text + "b")) }
        // Both edits apply in order, "a" to "ab" to "abb". The session gets a single update
        // carrying the final text, which is also stored as its state.
        run(app.delegate.EditProcessor(start), ui.compose.lambdas.InputSessionScope { sent += it.annotatedString.text }, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = session }, 11, listOf(edit, edit))
        assertEquals(listOf<Any?>("abb") to "abb", sent to session.state!!.annotatedString.text)
    }

    @Test
    fun scrollToIndexChecksBoundsThenLaunchesTheScroll() {
        val scrolled = ArrayList<Int>()
        val list = object : app.screen.ScrollController {
            override fun isActive() = false
            override fun position() = 0f
            override suspend fun scrollTo(index: Int) { scrolled += index }
            override suspend fun perform(delta: Float) {}
        }
        val scope = object : scopes.ScopeHolder { override val coroutineContext = kotlinx.coroutines.Dispatchers.Unconfined }
        val count = holders.ValueHolder { app.screen.ItemCountProvider { 3 } }
        // Index 2 is in range for 3 items and runs scrollTo(2) at once on the unconfined scope;
        // index 3 fails the bounds check before any scroll starts.
        assertEquals(true, run(count, scope, list, 6, 2))
        assertTrue(kotlin.runCatching { run(count, scope, list, 6, 3) }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(listOf(2), scrolled)
    }

    @Test
    fun drawerSemanticsSetPaneTitleAndDismissWhileOpen() {
        val controller = drawers.ExpandableController(drawers.AnchoredState { true })
        val scope = object : scopes.ScopeHolder { override val coroutineContext = kotlinx.coroutines.Dispatchers.Unconfined }
        val open = C0.j_2()
        // The controller starts open, so case 13 writes the pane title and a Dismiss entry into
        // open.
        run("Menu", controller, scope, 13, open)
        assertEquals("Menu", open[app.semantics.SemanticsProperties.PaneTitle.key])
        (open[app.semantics.SemanticsKeys.Dismiss] as C0.a_2).action!!.invoke()
        // Invoking that Dismiss closes the controller, so the next run into closed sees the closed
        // state and writes no Dismiss.
        assertEquals(drawers.ExpandState.Closed, controller.swipeableState.currentValue.value)
        val closed = C0.j_2()
        run("Menu", controller, scope, 13, closed)
        assertNull(closed[app.semantics.SemanticsKeys.Dismiss])
    }

    // A paragraph per line, 40 px apart.
    private fun layoutOf(text: AnnotatedString, fg: ForegroundStyle, size: Long): app.text.TextLayoutResult {
        // Each paragraph starts after the previous line plus its newline: "see terms" covers 0..9
        // and "and help" covers 10..18, with tops 0 and 40.
        var start = 0
        val infos = text.text.split("\n").mapIndexed { i, line ->
            val layout = android.text.StaticLayout.Builder.obtain(line, 0, line.length, android.text.TextPaint(), 1000).build()
            app.text.ParagraphInfo(app.text.Paragraph(line, app.text.Paragraph.TextLayout(layout)), start, start + line.length, 40f * i).also { start += line.length + 1 }
        }
        val style = app.text.TextLayoutInput.Style(app.text.SpanStyle(fg))
        return app.text.TextLayoutResult(app.text.TextLayoutInput(1, style), app.text.MultiParagraph(app.text.MultiParagraph.Intrinsics(text), infos, 100f), size)
    }

    @Test
    fun textFieldDrawHighlightsClipsAndPaints() {
        val text = AnnotatedString("see terms\nand help")
        val brush = object : ForegroundStyle { override fun brush() = "gradient"; override fun alpha() = 0.5f; override fun color() = 0L }
        // The size Long packs the width into the high 32 bits and the height into the low 32 bits,
        // as the clip's right 50 and bottom 60 show.
        fun draw(selection: Long, fg: ForegroundStyle, size: Long): List<String> {
            val field = TextFieldHolder(selectionPaint = "sel").apply { layout = TextFieldHolder.LayoutHolder(layoutOf(text, fg, size)) }
            val canvas = app.graphics.Canvas()
            run(field, TextFieldValue(text, selection), app.textinput.OffsetMapper { it }, 10, drawing.DrawScope(canvas))
            return canvas.ops
        }
        // A non-collapsed selection draws its highlight path first. The 50×60 size is clipped
        // between save and restore, and the brush foreground paints each line with brush and
        // alpha.
        assertEquals(listOf("path empty=false paint=sel", "save", "clip Bounds(left=0.0, top=0.0, right=50.0, bottom=60.0)",
            "text \"see terms\" top=0.0 brush=gradient alpha=0.5", "text \"and help\" top=40.0 brush=gradient alpha=0.5", "restore"),
            draw(TextRangeUtils.pack(12, 2), brush, (50L shl 32) or 60L))
        // A collapsed selection draws no highlight, and with the 1000×1000 size no save, clip or
        // restore appears; the unspecified foreground paints with a plain color.
        assertEquals(listOf("text \"see terms\" top=0.0 color=10", "text \"and help\" top=40.0 color=10"),
            draw(TextRangeUtils.pack(3, 3), UnspecifiedForeground.INSTANCE, (1000L shl 32) or 1000L))
        // The selection end 30 lies past the text's 18 characters, so drawing throws
        // IllegalArgumentException.
        assertTrue(kotlin.runCatching { draw(TextRangeUtils.pack(2, 30), brush, 0L) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun tapOpensLastUrlOrPassesLastClickable() {
        val text = AnnotatedString("see terms\nand help", listOf(AnnotationRange("https://example.com/terms", 0, 9, "URL"),
            AnnotationRange("a", 0, 18, "clickable"), AnnotationRange("b", 10, 18, "clickable"), AnnotationRange("https://example.com/help", 10, 18, "URL")))
        val layout = androidx.compose.runtime.mutableStateOf<app.text.TextLayoutResult?>(null)
        val ctx = RuntimeEnvironment.getApplication()
        val clicked = ArrayList<Any?>()
        // Tap y 50 falls in the second paragraph, which starts at top 40, while y 0 falls in the
        // first.
        val taps = listOf(geometry.Offset(geometry.Offset.pack(0f, 50f)), geometry.Offset(geometry.Offset.pack(0f, 0f)))
        // The round with a null layout runs every tap without adding anything to clicked.
        for (result in listOf(null, layoutOf(text, UnspecifiedForeground.INSTANCE, 0L))) {
            layout.value = result
            for (tap in taps) {
                run(layout, text, UrlOpener(ctx), 16, tap)
                // Case 29 passes the last clickable annotation that covers the tapped offset. That
                // is b on the second line, where a and b both apply, and a on the first line.
                run(text, layout, { item: Any? -> clicked += item; Unit }, 29, tap)
            }
        }
        assertEquals("https://example.com/help", shadowOf(ctx).nextStartedActivity.dataString)
        assertNull(shadowOf(ctx).nextStartedActivity)
        assertEquals(listOf<Any?>("b", "a"), clicked)
    }
}
