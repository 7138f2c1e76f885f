/*
 * Runs ComposeLambda, which takes a captured target, an integer argument and a kind, and returns a
 * function whose behaviour depends on the kind. Composable kinds are called with a composer and a
 * changed mask inside setContent, or against a bare RuntimeComposer. The slot-visitor kind instead
 * returns a function of a slot index and a slot value. Each test then reads back something
 * different: the node tree the composer built, the strings the lazy item slots recorded, or the
 * ops in the composer's change list. Clicks sent through found nodes check that captured callbacks
 * were wired into what was rendered.
 */
package app.dispatch

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.composeView
import app.boxwithconstraints.LinkLayoutSpec
import app.content.ContentSource
import app.content.FooterSource
import app.delegate.EditProcessor
import app.fields.FieldSpec
import app.fields.PanelSpec
import app.fields.ScreenState
import app.grid.ItemHolderSlot
import app.grid.ItemScopeRef
import app.grid.ItemSource
import app.grid.Placeholder
import app.holder.ItemHolder
import app.labels.LabelSource
import app.list.IntervalList
import app.list.ItemProvider
import app.list.ItemSlot
import app.list.LazyItemRef
import app.listitem.ListItemData
import app.overlay.OverlaySource
import app.parts.LambdaHostData
import app.resources.DisplaySource
import app.runtime.ApplyOp
import app.runtime.RememberedValue
import app.runtime.RestartScope
import app.screens.ScreenContent
import app.screens.ScreenHeader
import app.text.AnnotatedString
import app.textinput.TextFieldValue
import app.widgets.HeaderSource
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import navigation.BackStackEntry
import navigation.NavController
import payments.bin.BinRangeCache
import resources.ScreenLocals
import resolvers.TextHelpers
import runtime.RuntimeComposer

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    // each restart kind (6: Pay with Link) composes its callee for the captured target; 17 labels a text source.
    @Test
    fun restartKindsComposeTheirTargets() {
        // Collects callback names in firing order, so the final assertion also checks that the row
        // click landed before the close click.
        val clicks = mutableListOf<String>()
        // The sheet activity is only built, never set up, so kind 7 receives an instance whose
        // lifecycle callbacks have not run.
        val sheet = Robolectric.buildActivity(FinancialConnectionsSheetActivity::class.java).get()
        // loadingState starts at true, which is what makes the expected tree show loading=true for
        // the cache view.
        val cache = BinRangeCache().apply { loadingState = MutableStateFlow(true) }
        // The pairs are composed in list order, so the expected tree has one subtree per pair in
        // this same order; kind 23 with a null target still adds a Spacer.
        val targets = listOf(
            0 to EditProcessor(TextFieldValue(AnnotatedString("4242"))), 1 to cache, 2 to RangeState("1-9"),
            5 to LambdaHostData("host") { c, _ -> c.emit("Hosted") }, 6 to object : RowScope {}, 7 to sheet,
            9 to ScreenContent("Title", "Body"), 10 to ScreenHeader("Head"), 11 to PanelSpec("Panel", listOf("Name")),
            12 to FieldSpec("Zip"), 13 to ScreenState("Email", "a@b.c", "Invalid"),
            15 to ListItemData("Bank", "Checking") { clicks.add("row") }, 17 to TextHelpers.resolvableString("Pay"),
            18 to DisplaySource(7, "Visa"), 19 to LabelSource("Label"), 20 to LinkLayoutSpec("me@link.com", true),
            21 to OverlaySource("Busy", true), 22 to HeaderSource("Header") { clicks.add("close") }, 23 to null,
            25 to ItemHolder("Form", listOf("Name", "City")), 28 to ContentSource(listOf("P1", "P2")), 29 to FooterSource("Note"),
        )
        // setup() moves the activity through its lifecycle so setContent has a resumed host to
        // compose into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Every lambda is invoked inline with the current composer, so each one's output hangs
        // directly under Root rather than nesting inside the previous one.
        activity.setContent { for ((kind, target) in targets) ComposeLambda(target, 0, kind)(currentComposer, 0) }
        val composer = activity.composeView.composer
        // The expected string indents two spaces per depth; trimIndent drops the common margin and
        // the blank last line, and the empty line before it leaves a trailing newline that tree()
        // must reproduce.
        assertEquals(
            """
            Root
              TextField "4242"
              BinCacheView loading=true
              RangeContent "1-9"
              Box #host
                Hosted
              Text "Pay with [icon]" color=#FF30313D size=21.0sp
                Icon "Link" painter=link_logo tint=unspecified
              FinancialConnectionsSheet
              Column
                Text "Title"
                Text "Body"
              Header "Head"
              Column "Panel"
                TextField label=Name
              RangeBlock "Zip"
              TextField "a@b.c" label=Email error=Invalid
              Row clickable
                Text "Bank"
                Text "Checking"
              Text "Pay"
              Row
                Icon icon=7
                Text "Visa"
              Text "Label"
              LinkLayout "me@link.com" expanded=true
              Overlay "Busy"
              Row
                Text "Header"
                Icon "close" clickable
              Spacer
              Column item=Form
                TextField "Name"
                TextField "City"
              Column
                Text "P1"
                Text "P2"
              Footer "Note"

            """.trimIndent(),
            composer.tree()
        )
        // Clicks go through nodes found by their text rather than through the lambdas, so the
        // recorded names prove that kinds 15 and 22 attached their captured callbacks to clickable
        // nodes.
        composer.find(text = "Bank").click()
        composer.find(text = "close").click()
        assertEquals(listOf("row", "close"), clicks)
    }

    // the captured index picks the interval holding it; its content renders the item at the local index.
    @Test
    fun lazyItemKindsRenderAtTheLocalIndex() {
        // Each entry records the interval name, the item (or whether it is the placeholder), the
        // local index and the changed value the slot received.
        val rendered = mutableListOf<String>()
        val list = IntervalList()
        val grid = IntervalList()
        // Two intervals of five items each: global indices 0 to 4 fall in "a" and 5 to 9 fall in
        // "b".
        for (name in listOf("a", "b")) {
            list.add(5, ItemSlot { item, index, _, changed -> rendered.add("$name:$item@$index/$changed") })
            grid.add(5, ItemHolderSlot { item, index, _, changed -> rendered.add("$name:${item === Placeholder.value}@$index/$changed") })
        }
        val composer = RuntimeComposer()
        // Index 7 is in b's interval, so the slot sees local index 7 - 5 = 2 and the item "card",
        // while the outer mask 3 arrives as 0.
        ComposeLambda(LazyItemRef(ItemProvider(list), "card"), 7, 3)(composer, 3)
        // Index 4 stays in "a" at local index 4, the grid passes the placeholder as its item, and
        // the outer mask 0x12 reaches the slot as 6.
        ComposeLambda(ItemScopeRef(ItemSource(grid)), 4, 4)(composer, 0x12)
        assertEquals(listOf("b:card@2/0", "a:true@4/6"), rendered)
        // Index 10 is past the last interval, which covers 5 to 9, so the lookup throws instead of
        // rendering anything.
        assertThrows(IndexOutOfBoundsException::class.java) { ComposeLambda(LazyItemRef(ItemProvider(list), "x"), 10, 3)(composer, 3) }
    }

    // removing a group records the index and an apply op per remembered value or (released) restart scope.
    @Test
    fun slotVisitorRecordsRememberedValuesAndReleasesRestartScopes() {
        val composer = RuntimeComposer()
        val remembered = RememberedValue("cached")
        // The owner set contains the scope itself, so releasing the scope can be seen as the set
        // emptying; anchor and block are filled so the last check can see them cleared.
        val scope = RestartScope().apply { owner = mutableSetOf(this); anchor = 3; block = { _, _ -> } }
        val owner = scope.owner!!
        // Each call passes a slot index and a slot value while reusing group index 9 and kind 8.
        ComposeLambda(composer, 9, 8)(1, remembered)
        ComposeLambda(composer, 9, 8)(2, scope)
        // A plain string is neither a remembered value nor a restart scope, so this call adds no
        // ops.
        ComposeLambda(composer, 9, 8)(3, "plain")
        // Each matching slot adds the group index 9 followed by an ApplyOp of the value and its
        // slot index; the ApplyOp's third field counts 0 and then 1 across the two matches.
        assertEquals(listOf(9, ApplyOp(remembered, 1, 0), 9, ApplyOp(scope, 2, 1)), composer.changeList.ops)
        assertEquals(emptySet<Any>(), owner)
        // The elvis chain is null only when owner, anchor and block have all been cleared.
        assertNull(scope.owner ?: scope.anchor ?: scope.block)
    }

    // the close-button top bars compose UiUtils.FinancialTopBar around the captured close click; over a two-entry
    // back stack, kind 26 (allowBack true) and 27 (defaults 7: allowBack left at its default, true) show the back icon.
    @Test
    fun topBarKindsComposeTheFinancialTopBar() {
        val closes = mutableListOf<Int>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Two back stack entries give each bar somewhere to go back to, so whether a back icon
        // appears depends only on the kind.
        val nav = NavController(activity, activity.lifecycle).apply { repeat(2) { backStack.add(BackStackEntry(activity, null, null)) } }
        activity.setContent {
            // The controller reaches the bars through the composition local that they read.
            CompositionLocalProvider(ScreenLocals.navController provides nav) {
                // Every close lambda records its own kind, and all five share the second argument
                // 0x70.
                for (kind in listOf(14, 16, 24, 26, 27)) ComposeLambda({ closes.add(kind) }, 0x70, kind)(currentComposer, 0)
            }
        }
        val composer = activity.composeView.composer
        val bars = composer.root.children
        // One bar per kind, each a direct child of root.
        assertEquals(5, bars.size)
        // Counts the Back nodes in each bar's subtree, in kind order.
        assertEquals(listOf(0, 0, 0, 1, 1), bars.map { bar -> bar.all().count { it.text == "Back" } })
        // Clicking every Close in tree order must call the close lambdas in the same order as the
        // kinds.
        composer.root.all().filter { it.text == "Close" }.forEach { it.click() }
        assertEquals(listOf(14, 16, 24, 26, 27), closes)
    }
}
