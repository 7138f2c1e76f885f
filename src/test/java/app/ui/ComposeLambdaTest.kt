/*
 * Drives ComposeLambda, one callable whose behaviour is picked by an integer kind, first through
 * its non-composable cases and then through its composable ones. Each case is built by ui(kind, a,
 * b). Non-composable cases are invoked with plain arguments. Composable cases are invoked inside
 * setContent with the current Composer and a changed flag of 0. The first test checks values that
 * are returned or written into Ref holders and states. The second composes many screen-level kinds
 * into one activity, compares the whole node tree as text, then clicks nodes in a fixed order and
 * checks the recorded callbacks.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.composeView
import app.util.F0_2
import app.util.FieldIdentifier
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.uicore.elements.PhoneNumberController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.ui.compose.TopBarState
import runtime.RuntimeComposer

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    private val density = object : Q0.b_2 { override val density = 1f }
    private fun ui(kind: Int, a: Any?, b: Any?) = ComposeLambda(kind, a, b)
    /**
     * Builds a lambda shaped like a composable that emits one Text node with the given string and
     * ignores the changed flag.
     */
    private fun content(text: String) = { c: Composer, _: Int -> c.emit("Text", text = text); Unit }

    @Test
    fun gridScrollDragFormAndLocalsLogic() {
        // 110 px less 5 px padding less 4 px spacing leaves 101: the odd pixel goes to column 0.
        val grid = ComposeLambda(B.X_2(2f, 3f), D.b_2(2), B.e_2(4f))
        // The 101 px split over two columns is 50 each with 1 left over, which column 0 takes
        // (51). Column 1 starts after 51 px plus the 4 px gap, at 55.
        val slots = grid(density, Q0.a_2(110)) as D.z_2
        assertEquals(listOf(51, 50), slots.sizes.toList())
        assertEquals(listOf(0, 55), slots.positions.toList())
        // Constraints this large make the grid call throw IllegalArgumentException instead of
        // returning slots.
        assertThrows(IllegalArgumentException::class.java) { grid(density, Q0.a_2(Int.MAX_VALUE.toLong())) }

        // Drag step and scroll accumulator.
        val drag = L.m_2(L.DragState(mutableStateOf(0f), L.Velocity()))
        val dragRef = Ref.FloatRef()
        // Invoked with 3 and 5, the test expects both values in the drag state and the first one
        // also copied into dragRef.
        ui(7, drag, dragRef)(3f, 5f)
        assertEquals(listOf(3f, 5f, 3f), listOf(drag.a.j.value, drag.a.k.value, dragRef.element))
        val total = Ref.FloatRef().apply { element = 10f }
        // The expected 22 equals 10 + 0.8 × (25 − 10).
        ui(28, total, z.c0_2 { it * 0.8f })(25f, null)
        assertEquals(22f, total.element)

        // Values pushed only when the flag changes; the extra field goes first.
        val pushed = mutableListOf<Pair<String, Map<*, *>>>()
        fun field(name: String) = object : F0_2 { override fun f(values: Map<*, *>) { pushed.add(name to values) } }
        val name = FieldIdentifier("name")
        // The second map's "Jane" replaces "initial" for the name key, while the country entry
        // from the first map is kept in what gets pushed.
        val controller = com.stripe.android.uicore.elements.a_2(null, false, field("extra"),
            mapOf(FieldIdentifier.B to "US", name to "initial"), mapOf(name to "Jane"))
        val push = ui(14, controller, mapOf(name to "Scanned"))
        // On the first push with flag false, the extra field receives the merged map before the
        // listed card field does.
        push(listOf(field("card")), false)
        assertEquals(listOf("extra" to mapOf(FieldIdentifier.B to "US", name to "Jane"), "card" to mapOf(FieldIdentifier.B to "US", name to "Jane")), pushed)
        // Calling again with the same flag pushes nothing and returns null.
        assertNull(push(listOf(field("card")), false))
        // Once the flag changes to true, the map given to ui(14) becomes the pushed values.
        pushed.clear(); push(listOf(field("card")), true)
        assertEquals(mapOf(name to "Scanned"), pushed.last().second)

        // The scroll is launched (y before x) and true comes back at once.
        val scroll = y.D0_2()
        // Dispatchers.Unconfined runs the launched coroutine on the calling thread up to its first
        // suspension, so x and y are already set when the next assertion reads them.
        assertEquals(true, ui(21, CoroutineScope(Dispatchers.Unconfined), scroll)(3f, 4f))
        assertEquals(listOf(3f, 4f), listOf(scroll.x, scroll.y))

        // Pointer step: tracked, consumed, position stored.
        val tracker = s0.c_2(); val change = r0.w_2(7L); val position = Ref.LongRef()
        ui(27, tracker, position)(change, g0.c_2(42L))
        assertEquals(listOf(true, true, 42L), listOf(tracker.changes == listOf(change), change.consumed, position.element))

        // The measure lambda gets the item scope and the constraints.
        val itemState = E.y_2(null) { null }
        val scope = object : u0.U_2 { override val density = 1f }
        // Width 10 comes from the lambda's own call on the item scope, and height 80 from the
        // constraints passed in.
        val measured = ui(2, itemState, { s: Any?, c: Any? -> u0.D_2((s as E.F_2).scope.R(10f), (c as Q0.a_2).a.toInt()) })(scope, Q0.a_2(80))
        assertEquals(listOf(10, 80), (measured as u0.D_2).let { listOf(it.width, it.height) })

        // Provided locals (with item content and the reusable host composed): a key the parent has is skipped unless it may override.
        val first = compositionLocalOf { 0 }; val second = compositionLocalOf { 0 }
        val keys = listOf("a", "b", "c")
        val provider = object : E.A_2 {
            override fun b() = keys.size
            override fun c(index: Int) = keys[index]
            override fun a(key: Any?) = keys.indexOf(key)
        }
        val items = E.y_2(null) { provider }
        val cached = E.x_2("c", 0)
        val active = mutableStateOf(true)
        var locals: Map<*, *> = emptyMap<Any, Any>()
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            // second is provided with false as its third argument and the parent map already holds
            // it, so only first comes back, wrapped in a State holding 1.
            locals = ui(8, arrayOf(first provides 1, ProvidedValue(second, 2, false)), mapOf(second to 5))(c, 0) as Map<*, *>
            // The cached item keyed "c" is looked up through the provider, so its stored index
            // moves from 0 to 2, the position of "c" in keys.
            ui(1, items, cached)(c, 0)
            // A key the provider does not know ("gone", indexOf −1) adds no node to the tree.
            ui(1, items, E.x_2("gone", 0))(c, 0)
            // The host composes its content only while active is true.
            ui(20, u0.v_2(active), content("reused"))(c, 0)
        }
        assertEquals(listOf(first), locals.keys.toList())
        assertEquals(1, (locals[first] as State<*>).value)
        assertEquals(2, cached.c)
        assertEquals("Root\n  Item \"c\" index=2\n  Text \"reused\"\n", composer.tree())
        // Turning active off drops the reused Text node on the next tree read, while the item node
        // stays.
        active.value = false
        assertEquals("Root\n  Item \"c\" index=2\n", composer.tree())
    }

    @Test
    fun screensBarsDialogsAndForwardersCompose() {
        // Records callbacks from the sheet view model and the passed lambdas in the order they
        // fire.
        val calls = mutableListOf<Any?>()
        val sheetVm = object : H6.f0_2 {
            override fun handleViewAction(action: Any?) { calls.add("action") }
            override fun providePaymentMethodName(code: String?) = "Card ($code)"
        }
        val sheet = H6.l0_2(true, false, true, true, 2, true, o8.i_2(true))
        val customerVm = B8.D_2(); val cvcVm = t8.s_2()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A popup shows once laid out, if its position is known.
        val popup = T0.t_2(); val placed = T0.t_2().apply { parentLayoutCoordinates = Any() }
        activity.setContent {
            val c = currentComposer
            ui(3, CustomerSheetActivity(sheetVm), mutableStateOf(sheet))(c, 0)
            ui(6, sheet, { it: Any? -> calls.add(it) })(c, 0)
            ui(24, customerVm, mutableStateOf(TopBarState(1, 2, true, true, 3, true)))(c, 0)
            ui(4, I7.b_2("card"), ComposableLambda(0, content("Option")))(c, 0)
            ui(5, H6.h0_2("Title", null, "Sub", null, "Text", null), { it: Any? -> it })(c, 0)
            // The popup without parent coordinates is composed with alpha 0.0; the placed one gets
            // alpha 1.0.
            ui(9, popup, mutableStateOf(content("Popup text")))(c, 0)
            ui(9, placed, mutableStateOf(content("Placed popup")))(c, 0)
            ui(10, { calls.add("close") }, "Close?")(c, 0)
            ui(11, W1.n_2 { entry, cc, _ -> cc.emit("Text", text = entry.route) }, V1.k(null, "dialog"))(c, 0)
            ui(12, V1.k(W1.h_2(ComposableLambda(0, { _: Any?, e: Any?, cc: Any?, _: Any? -> (cc as Composer).emit("Text", text = (e as V1.k).route) })), "screen"), w.i_2())(c, 0)
            ui(13, K7.D_2 { calls.add("back") }, f0.e_2 { calls.add("clear") })(c, 0)
            ui(16, f0.e_2 { calls.add("clear2") }, Y6.n_2("pane"))(c, 0)
            // Built with true, the controller's label gets the "(optional)" suffix; built with
            // false, it is plain.
            ui(15, PhoneNumberController(true), mutableStateOf(app.program.R.string.link))(c, 0)
            ui(15, PhoneNumberController(false), mutableStateOf(app.program.R.string.link))(c, 0)
            ui(17, ComposableLambda(0, { n: Any?, f: Any?, cc: Any?, _: Any? -> (cc as Composer).emit("Text", text = "$n items $f") }), l0.M(l0.Counts(3, true)))(c, 0)
            ui(18, l0.I_2("Address"), mapOf("city" to "Paris"))(c, 0)
            ui(22, y8.K_2("4242"), { it: Any? -> it })(c, 0)
            ui(23, o8.k("Sheet"), customerVm)(c, 0)
            ui(25, "Pay", PrimaryButton(7))(c, 0)
            ui(19, mutableStateOf(t8.t_2("4242", "Visa")), CvcRecollectionActivity(mutableStateOf(cvcVm)))(c, 0)
            // The int 0xFFFF0000 prints as #FFFF0000, while a null color prints as unspecified.
            ui(26, 0xFFFF0000.toInt(), "Caption")(c, 0)
            ui(26, null, "Plain")(c, 0)
        }
        val composer = activity.composeView.composer
        assertEquals(
            """
            Root
              CustomerSheet "Card (card)" clickable
              TopBar
                Icon clickable icon=2131165553
                Text clickable label=2131820938
              TopBar
                Icon clickable icon=1
                Text "TEST MODE"
                Text clickable label=3
              OptionGroup state=card
                Text "Option"
              Form "Title" subtitle=Sub text=Text
              Popup alpha=0.0
                Text "Popup text"
              Popup alpha=1.0
                Text "Placed popup"
              Button clickable
                Text "Close?"
              Text "dialog"
              Text "screen"
              Icon "Back button" clickable icon=ArrowBack tint=#FF6C7688
              BackHandler clickable
              Label "Link (optional)"
              Label "Link"
              Text "3 items true"
              Section "Address" values={city=Paris}
              H0_2.p "4242"
              Screen "Sheet"
              Text "Pay" icon=7
              CvcRecollection "Visa •••• 4242"
                Button "Confirm" clickable
              Text "Caption" color=#FFFF0000
              Text "Plain" color=unspecified

            """.trimIndent(),
            composer.tree()
        )
        // Clicking these three texts calls handleViewAction, the close lambda and the CVC view
        // model's confirm action.
        for (text in listOf("Card (card)", "Close?", "Confirm")) composer.find(text = text).click()
        // Every clickable child of both top bars is clicked. The first bar's clicks add 3 and 4
        // through the kind 6 lambda, and the second records back and edit on customerVm.
        composer.root.all().filter { it.kind == "TopBar" }.forEach { bar -> bar.children.filter { it.onClick != null }.forEach { it.click() } }
        // The back button icon records clear, then the BackHandler node records back.
        composer.find(text = "Back button").click()
        composer.root.all().first { it.kind == "BackHandler" }.click()
        // clear2 is left out of the ordered check and only required to be present, so its place
        // among the clicks is not pinned.
        assertEquals(listOf("action", "close", 3, 4, "clear", "back"), calls.filter { it != "clear2" })
        assertEquals(listOf("back", "edit"), customerVm.actions)
        assertEquals(listOf("confirm"), cvcVm.actions)
        assertTrue("clear2" in calls)
    }
}
