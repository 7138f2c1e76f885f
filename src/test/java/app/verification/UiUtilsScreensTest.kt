/*
 * Renders UiUtils composables and the step-up verification screen under Robolectric, then checks
 * the tree that RuntimeComposer prints, the nodes it finds and what clicks on them do. Two helpers
 * do the setup: one builds a composer whose root locals always hold LocalContext plus any
 * overrides, and one builds a NavController with a chosen number of back-stack entries, which
 * decides whether a previous entry exists. Inputs that change over time are mutableStateOf values
 * read inside the content, and the tests read the tree right after writing them. The step-up test
 * runs the main looper by hand: idling lets the verification backend answer, and idleFor moves the
 * clock forward so a sent code expires.
 */
package app.verification

import android.os.Looper.getMainLooper
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.setContent
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.composeView
import androidx.lifecycle.LifecycleRegistry
import app.paymentchoice.BoundMethodReference
import backpress.BackDispatcherOwner
import backpress.DispatcherOwners
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationBackend
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationServer
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.uicore.elements.OTPElement
import foundation.AndroidOverscroll
import foundation.NoOverscroll
import foundation.OverscrollLocals
import gestures.FlingBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mavericks.ActivityViewModelContext
import mavericks.ViewModelProviders
import model.PaymentMethod
import navigation.BackStackEntry
import navigation.NavController
import options.AddCardItem
import options.DisplayableSavedMethod
import options.GooglePayItem
import options.LinkItem
import options.OptionItem
import options.OptionsState
import options.SavedMethodItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import platform.AndroidLocals
import platform.UiLocals
import resources.ScreenLocals
import runtime.RuntimeComposer
import selection.GooglePaySelection
import ui.SheetUi
import selection.SavedSelection
import units.ScreenDensity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiUtilsScreensTest {
    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the test instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * LocalContext comes first in mapOf and later keys win, so a caller-supplied LocalContext pair
     * replaces the default. The content lambda receives the composer itself, so composables that
     * take a composer parameter can be called directly. The composer is returned after setContent
     * so callers can read its tree, find nodes or call recompose.
     */
    private fun compose(vararg locals: Pair<CompositionLocal<*>, Any?>, content: (RuntimeComposer) -> Unit): RuntimeComposer {
        val composer = RuntimeComposer(rootLocals = mapOf<CompositionLocal<*>, Any?>(LocalContext to context, *locals))
        composer.setContent { content(composer) }
        return composer
    }

    /**
     * Each entry has null arguments and only adds to the back stack. With two or more entries the
     * top bar sees a previous entry and can offer Back; with one it cannot.
     */
    private fun nav(entries: Int) = NavController(context, LifecycleRegistry()).apply {
        repeat(entries) { backStack += BackStackEntry(context, null, null) }
    }

    @Test
    fun topBarElevationIsTheScrollOffsetCappedAtTheMaximum() {
        // Worked numbers: a scroll offset of 10 is capped at 4, while 2 is under the cap and
        // passes through unchanged.
        assertEquals(4f, UiUtils.cappedElevation(ScrollState(10)))
        assertEquals(2f, UiUtils.cappedElevation(ScrollState(2)))
    }

    @Test
    fun overscrollIsRememberedWithSettingsAndNoneWithout() {
        val handles = ArrayList<Any>()
        // recompose() runs the content a second time on the same composer, so handles[0] and
        // handles[1] come from one remembered slot; assertSame proves the overscroll is not
        // rebuilt.
        compose { handles += UiUtils.rememberOverscroll(it) }.recompose()
        assertTrue(handles[0] is AndroidOverscroll)
        assertSame(handles[0], handles[1])
        // With the settings local set to null, the shared NoOverscroll object is returned instead
        // of an AndroidOverscroll.
        compose(OverscrollLocals.settings to null) { handles += UiUtils.rememberOverscroll(it) }
        assertSame(NoOverscroll, handles[2])
    }

    @Test
    fun flingBehaviorIsKeptUntilTheDensityChanges() {
        val density = mutableStateOf(ScreenDensity(2f, 1f))
        val flings = ArrayList<FlingBehavior>()
        // The density is read inside the content through a provider, so writing density.value
        // re-runs the lambda and calls rememberFlingBehavior again.
        val composer = compose { CompositionLocalProvider(UiLocals.density provides density.value) { flings += UiUtils.rememberFlingBehavior(it) } }
        composer.recompose()
        assertSame(flings[0], flings[1])
        density.value = ScreenDensity(3f, 1f)
        // flings[0] and flings[1] are the same remembered instance; the entry added after the
        // density change is a new one.
        assertNotSame(flings[1], flings.last())
        // The new fling behavior's decay spec uses the new density, 3f, not the 2f it started
        // with.
        assertEquals(3f, flings.last().decaySpec.decay.density.density())
    }

    @Test
    fun topBarShowsLogoBackWhenThereIsAPreviousEntryAndClose() {
        var backs = 0
        var closes = 0
        // This owner's dispatcher has a fallback callback that counts presses, so clicking Back is
        // observable only if the bar routes it through DispatcherOwners.LocalOwner.
        val owner = object : BackDispatcherOwner {
            override val onBackPressedDispatcher = OnBackPressedDispatcher { backs++ }
        }
        // With nav(2) a previous entry exists, so the bar shows Back. The second argument, 3f,
        // appears in the tree as the TopAppBar elevation.
        val bar = compose(ScreenLocals.navController to nav(2), DispatcherOwners.LocalOwner to owner) {
            UiUtils.FinancialTopBar(false, 3f, true, { closes++ }, it, 0, 1)
        }
        println(bar.tree())
        assertEquals("stripe_logo", bar.find(tag = null, text = "stripe_logo").text)
        // The background and elevation are checked on the printed tree, which includes attribute
        // values as text.
        assertTrue(bar.tree().contains("TopAppBar background=#FFFFFFFF elevation=3.0"))
        bar.find(text = "Back").click()
        bar.find(text = "Close").click()
        // Each click reaches its own handler exactly once: Back goes to the dispatcher and Close
        // goes to the lambda passed as the fourth argument.
        assertEquals(1, backs)
        assertEquals(1, closes)
        // One entry only, reduced branding from the local, no back arrow even though it is allowed.
        val reduced = compose(ScreenLocals.navController to nav(1), ScreenLocals.reducedBranding to true) {
            UiUtils.FinancialTopBar(false, 0f, false, {}, it, 0, 5)
        }
        assertFalse(reduced.tree().contains("Back"))
        reduced.find(text = "stripe_logo_reduced")
    }

    @Test
    fun themedContentUsesTheAccentAsPrimaryAndRadiusNine() {
        // The content lambda gets the composer and an int and emits a single Text node, so the
        // tree shows exactly what ThemedContent wraps around it.
        val themed = compose { UiUtils.ThemedContent({ c, _ -> c.emit("Text", text = "inside") }, it, 0) }
        println(themed.tree())
        // The Text must sit directly under the StripeTheme node, indented one level, with the
        // accent colour as primary and radius 9.0.
        assertTrue(themed.tree().contains("StripeTheme primary=#FF635BFF radius=9.0\n    Text \"inside\""))
    }

    @Test
    fun stepUpScreenLoadsItsStepFromTheBackendAndConfirmsOnlyTheSentCode() {
        // VerificationServer.consumer is shared static state. It has to be set before the activity
        // is built so the start call finds a consumer, and it stays set for later tests unless
        // they reset it.
        VerificationServer.consumer = "ada@example.com" to "+1 555 0100"
        // A real activity is built and set up so the screen is hosted in a ComponentActivity; the
        // compose call near the end of this test runs without one and must fail.
        val activity = Robolectric.buildActivity(FinancialConnectionsSheetNativeActivity::class.java).setup().get()
        val parent = FinancialConnectionsSheetNativeViewModel()
        activity.setContent {
            // The parent view model comes in through SheetUi.LocalParentViewModel, and the close
            // assertions read its closed and closeError fields.
            CompositionLocalProvider(ScreenLocals.navController provides nav(1), SheetUi.LocalParentViewModel provides parent) {
                UiUtils.LinkStepUpVerificationScreen(0, currentComposer)
            }
        }
        val composer = activity.composeView.composer
        println(composer.tree())
        // Before the looper is idled the backend has not answered, so the screen shows a Loading
        // node.
        assertTrue(composer.root.all().any { it.kind == "Loading" })
        // Idling runs the pending main-looper work, letting the start call finish and the loaded
        // step replace Loading.
        shadowOf(getMainLooper()).idle()
        assertTrue(composer.tree().contains("Scaffold\n    TopAppBar background=#FFFFFFFF elevation=0.0\n      Image \"stripe_logo\""))
        composer.find(text = "We sent a code to ada@example.com")
        // Reads the newest VerificationServer log line and takes the six characters after "code ".
        // After a resend this returns the new code, not the first one.
        fun sent() = ShadowLog.getLogsForTag("VerificationServer").last().msg.substringAfter("code ").take(6)
        // The field is cleared with an empty input before the code is typed, and the looper is
        // idled after each input, so every call submits one complete six-digit code.
        fun type(code: String) = listOf("", code).forEach { composer.root.all().first { it.kind == "OTPInput" }.input(it); shadowOf(getMainLooper()).idle() }
        val code = sent()
        // A wrong code that always differs from the sent one: add 1 modulo 1,000,000 and pad to
        // six digits, so 000123 becomes 000124 and 999999 wraps to 000000.
        type("%06d".format((code.toInt() + 1) % 1_000_000))
        println(composer.tree())
        assertTrue(composer.tree().contains("error=Invalid code"))
        // The sent code, but eleven minutes on; a resent code confirms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(11))
        // The code is the right one, but eleven minutes have passed, so the screen reports it as
        // expired rather than invalid.
        type(code)
        assertTrue(composer.tree().contains("error=The code has expired"))
        // Resending logs a new code. The idle lets that log line appear before sent() reads it.
        composer.find(text = "Resend code").click()
        shadowOf(getMainLooper()).idle()
        type(sent())
        println(composer.tree())
        // Any earlier error text is gone once the fresh code is accepted.
        assertFalse(composer.tree().contains("error="))
        // The view model is looked up from the activity's store under its class name, which the
        // assertions below treat as the instance the screen already uses.
        val vm = ViewModelProviders.get(LinkStepUpVerificationViewModel::class.java, LinkStepUpVerificationState::class.java,
            ActivityViewModelContext(activity, null, activity, activity.savedStateRegistry), LinkStepUpVerificationViewModel::class.java.name)
        // tryReceive is called until the channel is empty, and last() takes the final action sent,
        // which must be SELECT_PANE.
        assertEquals(PaneAction.SELECT_PANE, generateSequence { vm.actions.tryReceive().getOrNull() }.last())
        assertTrue((vm.state.value as LinkStepUpVerificationState).resendOtp is Success)
        // Handling system back on this screen does not close the parent sheet; only the Close
        // button does.
        composer.root.all().first { it.kind == "BackHandler" }.click()
        assertFalse(parent.closed)
        composer.find(text = "Close").click()
        assertTrue(parent.closed)
        // This composer is not hosted in a ComponentActivity even though the activity is given as
        // lifecycle owner, so the screen throws IllegalStateException with the message checked
        // below.
        val error = assertThrows(IllegalStateException::class.java) { compose(AndroidLocals.lifecycleOwner to activity) { UiUtils.LinkStepUpVerificationScreen(0, it) } }
        assertEquals("Composable is not hosted in a ComponentActivity!", error.message)
        // No consumer signed in: the refused start is the screen's error, whose close reaches the parent.
        VerificationServer.consumer = null
        // A fresh activity, so the verification view model starts again and finds no consumer.
        val refused = Robolectric.buildActivity(FinancialConnectionsSheetNativeActivity::class.java).setup().get()
        val refusedParent = FinancialConnectionsSheetNativeViewModel()
        refused.setContent {
            CompositionLocalProvider(ScreenLocals.navController provides nav(1), SheetUi.LocalParentViewModel provides refusedParent) {
                UiUtils.LinkStepUpVerificationScreen(0, currentComposer)
            }
        }
        shadowOf(getMainLooper()).idle()
        // The start failure's message is shown as clickable text, and clicking it hands the error
        // to the parent.
        refused.composeView.composer.find(text = "No Link consumer is signed in").click()
        assertEquals("No Link consumer is signed in", refusedParent.closeError?.message)
    }

    @Test
    fun loadedBodyShowsTitleEmailCodeFieldAndResend() {
        val calls = ArrayList<String>()
        // With the Unconfined dispatcher, launched work runs at once on the calling thread, so
        // calls is filled before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val step = VerificationStep(null, "ada@example.com", OTPElement(null, null), "sess_1")
        // The backend records each call's name and returns the same step every time.
        val viewModel = LinkStepUpVerificationViewModel(VerificationBackend { call, _ -> calls.add(call); step }, scope)
        val onClick = BoundMethodReference(1, viewModel, LinkStepUpVerificationViewModel::class.java, "onClickableTextClick", "", 0, 20)
        // submit and resend are state, so writing them below recomposes the body with the new
        // Async values.
        val submit = mutableStateOf<Async<*>>(Uninitialized)
        val resend = mutableStateOf<Async<*>>(Uninitialized)
        val keyboard = SoftwareKeyboardController()
        val focus = FocusManager()
        val body = compose(LocalSoftwareKeyboardController to keyboard, LocalFocusManager to focus) {
            UiUtils.StepUpLoadedBody(submit.value, resend.value, ScrollState(0), step, onClick, it, 0)
        }
        println(body.tree())
        body.find(text = "Verify your email")
        body.find(text = "We sent a code to ada@example.com")
        // While submit is Uninitialized the code field is enabled and focused, and no progress
        // indicator is shown.
        assertTrue(body.tree().contains("OTPInput \"\" focused=true"))
        assertFalse(body.tree().contains("CircularProgressIndicator"))
        body.find(text = "Resend code").click()
        // "start" comes from the view model's construction and "resend" from the click. Nothing
        // else reached the backend.
        assertEquals(listOf("start", "resend"), calls)

        // A Loading submit disables the field, hides the keyboard and clears focus once.
        submit.value = Loading<Unit>()
        assertTrue(body.tree().contains("OTPInput \"\" disabled"))
        assertFalse(keyboard.visible)
        assertEquals(1, focus.cleared)
        // A Fail submit shows its message as the field error and gives focus back. Resend being
        // Loading at the same time brings in the spinner while the email text stays visible.
        submit.value = Fail<Unit>(IllegalStateException("Invalid code"))
        resend.value = Loading<Unit>()
        assertTrue(body.tree().contains("OTPInput \"\" focused=true error=Invalid code"))
        body.find(text = "ada@example.com")
        assertTrue(body.tree().contains("CircularProgressIndicator"))
    }

    @Test
    fun optionTabsListAddCardWalletsAndSavedMethodsWithEditing() {
        val card = PaymentMethod("pm_1", PaymentMethod.Type.Card, "4242", "visa")
        val saved = SavedMethodItem(DisplayableSavedMethod("Card", card, true))
        val sepa = SavedMethodItem(DisplayableSavedMethod("SEPA", PaymentMethod("pm_2", PaymentMethod.Type.SepaDebit, "3000", null), true))
        val state = OptionsState(3, listOf(AddCardItem, GooglePayItem, LinkItem, saved, sepa))
        val events = ArrayList<Any?>()
        val editing = mutableStateOf(false)
        // The callbacks are positional; each one appends its own marker, or the selection it
        // receives, to events, so their order can be checked.
        val row = compose {
            UiUtils.PaymentOptionsRow(state, editing.value, false, { events += "add" }, { events += it }, { events += "modify" },
                { events += "remove $it" }, Modifier, null, it, 0)
        }
        println(row.tree())
        row.find(text = "+ Add").click()
        row.find(text = "Google Pay").click()
        // The saved card's tab is selected, and its accessible text is the masked last four
        // digits.
        assertTrue(row.tree().contains("Box selected=true semanticsText=···· 4242\n      Tab \"···· 4242\" clickable width=108.666664"))
        // Each tab's icon, and the SEPA badge, loads from the app's resources.
        for (icon in listOf("icon=ic_add_new_bright_surface", "icon=ic_google_pay_tab", "icon=ic_link_tab", "badge=ic_saved_method_badge")) {
            assertTrue(icon, row.tree().contains(icon))
        }
        row.find(text = "···· 4242").click()
        // Clicks arrive in order: "+ Add" gives "add", the Google Pay tab gives
        // GooglePaySelection, and the saved card tab gives SavedSelection wrapping that card.
        assertEquals(listOf("add", GooglePaySelection, SavedSelection(card)), events)
        // In editing mode the same saved tab shows a removal action labelled with brand and last
        // four, and clicking it calls the remove callback with the card.
        editing.value = true
        row.find(text = "visa ending in 4242").click()
        assertEquals("remove $card", events.last())
    }

    @Test
    fun paymentMethodsRowIsTaggedAndScrollsToTheSelectedMethod() {
        val selected = mutableStateOf(1)
        val chosen = ArrayList<Any?>()
        val methods = listOf(OptionItem("card"), OptionItem("us_bank_account"), OptionItem("link"))
        val row = compose {
            UiUtils.PaymentMethodsRow(methods, selected.value, true, { chosen += it }, imageloading.RemoteImageLoader(), Modifier, null, it, 0)
        }
        println(row.tree())
        // With index 1 selected the lazy row is scrolled so that item is the first one visible.
        assertTrue(row.tree().contains("LazyRow #PaymentMethodsUITestTag1 firstVisible=1"))
        selected.value = 2
        // Changing the selected index to 2 scrolls the row again.
        assertTrue(row.tree().contains("firstVisible=2"))
        row.find(text = "card").click()
        // A click hands the clicked OptionItem back through the callback unchanged.
        assertEquals(listOf(OptionItem("card")), chosen)
    }
}
