/*
 * Hosts composables in a ComponentActivity and checks the tree RuntimeComposer prints, and also
 * tests focus-event delivery and lookahead-delegate lookup on bare nodes. show sets the activity
 * content, idles the main looper so effects and backend calls finish, prints the tree and returns
 * the composer. The composer getter reads activity.composeView.composer each time, so after
 * setContent replaces the content it sees the new tree. EventNode records, in order, each focus
 * state delivered to it.
 */
package com.google.android.gms.common.api

import android.os.Looper.getMainLooper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.TreeNode
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.composeView
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStore
import app.elements.FormField
import app.payment.metadata.SheetMetadata
import app.payment.ui.SheetViewModel
import app.unit.IntOffset
import app.util.FieldIdentifier
import collection.AddressCollectionMode
import collection.CollectionMode
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationServer
import formargs.BillingCollection
import formargs.FormArguments
import functional.LambdaFactory
import imageloading.RemoteImageLoader
import kotlinx.coroutines.flow.MutableStateFlow
import linking.LinkState
import message.RecomposeLambda
import methods.SupportedMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import payments.ui.screen.ScreenState
import resolvers.TextHelpers
import runtime.RuntimeComposer
import saving.SaveForFutureUseElement
import usbank.MandateCollection
import usbank.UsBankAccountFormArgs
import usbank.UsBankAccountViewModel

// The composables through the stand-in runtime; the printed tree is the screen.
@RunWith(RobolectricTestRunner::class)
class ComposeHelpersUiTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val composer get() = activity.composeView.composer

    private fun show(content: @Composable () -> Unit): RuntimeComposer {
        activity.setContent(content)
        shadowOf(getMainLooper()).idle()
        println(composer.tree())
        return composer
    }

    /**
     * A focus-event node that can sit in the node tree and records every onFocusEvent state in
     * order.
     */
    private class EventNode : TreeNode(), FocusEventModifierNode {
        val events = ArrayList<FocusStateImpl>()
        override fun onFocusEvent(focusState: FocusStateImpl) {
            events.add(focusState)
        }
    }

    @Test
    fun offsetsSpringsAndFocusAndLookaheadNodes() {
        assertTrue(Offset(1f, 2f).isFinite)
        assertFalse(Offset(Float.NaN, 2f).isFinite)
        assertFalse(Offset.Unspecified.isSpecified)
        // An animatable created by createAnimatable has a visibility threshold of 0.01.
        assertEquals(0.01f, createAnimatable(3f).visibilityThreshold)
        // Event node above a target, which holds an active target two levels down.
        val outerTarget = FocusTargetNode().apply { owner = Owner() }
        val outerEvent = outerTarget.add(EventNode()) as EventNode
        val target = outerEvent.add(FocusTargetNode()) as FocusTargetNode
        val inner = target.add(FocusTargetNode()) as FocusTargetNode
        assertEquals(FocusStateImpl.Inactive, outerEvent.focusState())
        inner.focusState = FocusStateImpl.Active
        target.focusState = FocusStateImpl.ActiveParent
        // The event node reports the state of the target directly below it, ActiveParent, not the
        // Active state of the target below that.
        assertEquals(FocusStateImpl.ActiveParent, outerEvent.focusState())
        // Refreshing from target delivers the event to the event node above it, once.
        target.refreshFocusEventNodes()
        assertEquals(listOf(FocusStateImpl.ActiveParent), outerEvent.events)
        outerTarget.refreshFocusEventNodes() // the event node is below it: nothing above gets the event
        assertEquals(1, outerEvent.events.size)
        // Invalidation does not deliver an event right away; it puts the node in the owner's
        // scheduled set.
        outerEvent.invalidateFocusEvent()
        assertEquals(setOf(outerEvent), outerTarget.owner!!.focusOwner.focusInvalidationManager.scheduled)
        // outer is its own lookahead root and has a delegate. middle is also a root but has none,
        // and leaf points to middle. A delegate for a node under leaf resolves its root delegate
        // to outer's.
        val outer = LayoutNode().apply { lookaheadRoot = this }
        outer.outerCoordinator.lookaheadDelegate = LookaheadDelegate(outer)
        val middle = LayoutNode(outer).apply { lookaheadRoot = this }
        val leaf = LayoutNode(middle).apply { lookaheadRoot = middle }
        assertEquals(outer.outerCoordinator.lookaheadDelegate, LookaheadDelegate(LayoutNode(leaf)).rootLookaheadDelegate())
    }

    @Test
    fun scrollStateAndAnimatedVisibility() {
        val visible = mutableStateOf(false)
        val details = mutableStateOf(true)
        var scroll: ScrollState? = null
        var modifier: Modifier = Modifier
        // Slides in from an offset equal to the content's full height.
        val slideIn = EnterTransition(TransitionData(slide = Slide({ IntOffset(0, it.height) }, spring())))
        val c = show {
            // scroll and modifier are captured during composition so the assertions below can
            // inspect them.
            scroll = rememberAnimationState()
            modifier = Modifier.withFocusedState(scroll!!)
            // Two side by side; the remembers that come and go in the first move none of the second's.
            // Each wrapper lays its content out with the caller's modifier and transitions.
            AnimatedVisibilityFlag(visible.value, Modifier.testTag("flag"), slideIn) { currentComposer.emit("Text", text = "shown") }
            AnimatedContentVisibility(details.value, Modifier.testTag("details"), expandIn()) { currentComposer.emit("Text", text = "details") }
            AnimatedVisibilityWithDefaults(true, Modifier.testTag("row"), expandVertically()) {}
        }
        // Lists the names of the modifier elements on the node with the given tag.
        val elements = { tag: String -> c.find(tag = tag).modifier.elements.map { it.name } }
        assertEquals(0, scroll!!.value)
        // withFocusedState adds a verticalScroll element for the given scroll state.
        assertEquals(listOf("verticalScroll"), modifier.elements.map { it.name })
        // At first the flag content is hidden and the details content is shown.
        assertEquals(false to true, c.tree().contains("shown") to c.tree().contains("details"))
        // Each wrapper's modifier holds the caller's test tag followed by the transition it was
        // given.
        assertEquals(listOf("testTag", "expandIn") to listOf("testTag", "expandVertically"), elements("details") to elements("row"))
        visible.value = true
        details.value = false
        // Idling lets the show and hide transitions finish before the tree is read.
        shadowOf(getMainLooper()).idle()
        assertEquals(true to false, c.tree().contains("shown") to c.tree().contains("details"))
        assertEquals(listOf("testTag", "slide"), elements("flag"))
    }

    @Test
    fun usBankFormAndBankAccountSection() {
        // Name, email, phone and address by collection mode; mandate state shows the account.
        val args = FormArguments("us_bank_account", BillingCollection(CollectionMode.Always, CollectionMode.Automatic, CollectionMode.Always, AddressCollectionMode.Full))
        val bankArgs = UsBankAccountFormArgs(instantDebits = false, isPaymentFlow = true, showCheckbox = true)
        val store = ViewModelStore()
        val c = show { CompositionLocalProvider(LocalViewModelStore provides store) { UsBankAccountForm(args, bankArgs, Modifier) } }
        // The factory fails if asked to create, so this lookup succeeds only because the form
        // already put a UsBankAccountViewModel in this store.
        val vm = ViewModelProvider(store, LambdaFactory({ error("already made") }, 4))[UsBankAccountViewModel::class.java]
        for (text in listOf("Full name", "Name: ", "Email: ", "Billing address", "Same as shipping")) c.find(text = text)
        // Every field is editable while idle and locked while processing.
        val fields = { c.root.all().filter { it.kind in setOf("TextField", "PhoneField", "Address") }.map { it.enabled }.toList() }
        assertEquals(List(4) { true }, fields())
        // A processing state disables every field.
        vm.screenState.value = usbank.BillingDetailsCollection(isProcessing = true)
        shadowOf(getMainLooper()).idle()
        assertEquals(List(4) { false }, fields())
        // The mandate state shows the bank name with the last four digits of the account.
        vm.screenState.value = MandateCollection("Chase", "6789")
        shadowOf(getMainLooper()).idle()
        c.find(text = "Chase ••••6789")
        c.find(text = "Save for future use").click()
        // The click updates the view model's save-for-future-use element.
        assertTrue(vm.saveForFutureUseElement.checked.value)
        // Remove opens the dialog; confirming closes it and resets the form.
        c.find(text = "Remove").click()
        c.find(text = "Remove the account ending in 6789?")
        c.root.all().last { it.text == "Remove" }.click() // the dialog's confirm button
        assertFalse(c.tree().contains("Dialog"))
        // Confirming the removal sets the screen state back to a default BillingDetailsCollection.
        assertEquals(usbank.BillingDetailsCollection(), vm.screenState.value)
    }

    @Test
    fun sheetContentOtpScreenAndIcons() {
        val vm = SheetViewModel(ScreenState.Loading, MutableStateFlow(null))
        vm.supportedPaymentMethods = listOf("card", "klarna").map { SupportedMethod(it, TextHelpers.resolvableString(it), 0) }
        // Each payment method code gets its own form fields: card has name and klarna has email.
        vm.metadata.value = SheetMetadata(mapOf("card" to listOf(FormField(true, FieldIdentifier.name)), "klarna" to listOf(FormField(true, FieldIdentifier.email))))
        vm.linkState.value = LinkState("ada@example.com")
        var c = show { SheetContent(vm, Modifier) }
        c.find(text = "ada@example.com")
        // Clicking the name field marks card as interacted with.
        c.find(text = FieldIdentifier.name.key).click()
        // Switching to klarna shows its email field, hides the Link email and resets the form
        // values to klarna with no values.
        c.find(text = "klarna").click()
        shadowOf(getMainLooper()).idle()
        c.find(text = FieldIdentifier.email.key)
        assertFalse(c.tree().contains("ada@example.com"))
        assertEquals(setOf("card"), vm.interactedCodes)
        assertEquals("klarna" to null, vm.formValues.value)
        // The route loads its payload from the backend; a wrong code shows its error, the sent code confirms.
        VerificationServer.consumer = "ada@example.com" to "+1 555 0100"
        activity.setContent { RecomposeLambda(0, 25)(currentComposer, 0) }
        // Before the looper is idled the route is still loading its payload.
        assertTrue(composer.root.all().any { it.kind == "Loading" })
        shadowOf(getMainLooper()).idle()
        for (text in listOf("Save your account to Link", "Enter the code sent to ada@example.com", "Also texted to +1 555 0100")) composer.find(text = text)
        // The six characters after "code " in the newest VerificationServer log line are the code
        // that was sent.
        val code = ShadowLog.getLogsForTag("VerificationServer").last().msg.substringAfter("code ").take(6)
        // The first value is the sent code plus 1 modulo 1,000,000, padded to six digits, so it
        // always differs from the sent code. Only that wrong code shows "Invalid code".
        for (typed in listOf("%06d".format((code.toInt() + 1) % 1_000_000), code)) {
            composer.find(tag = "otp").input(typed)
            shadowOf(getMainLooper()).idle()
            println(composer.tree())
            assertEquals(typed != code, composer.tree().contains("Error \"Invalid code\""))
        }
        composer.find(text = "Skip").click()
        // No URL (or an unloadable one) draws the resource icon; id 0 draws nothing.
        c = show {
            PaymentMethodIcon(0x7f070171, "https://img.example/card.png", RemoteImageLoader(), true, Modifier)
            PaymentMethodIcon(0, null, RemoteImageLoader(), false, Modifier)
        }
        val icon = c.find(text = "ic_sheet_back")
        // The first icon falls back to its resource, drawn with a colour filter.
        assertTrue(icon.attrs["colorFilter"] != null)
        // Only one Image is drawn in total, so the call with resource id 0 adds none.
        assertEquals(1, c.root.all().count { it.kind == "Image" })
    }
}
