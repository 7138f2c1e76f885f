/*
 * Drives ReceiverInvoker against many receiver types and checks the receiver's state or the call's
 * return value afterwards. The helper ri keeps every constructor argument fixed except the
 * receiver and the case number, so the case number alone picks which receiver method a call
 * reaches. Each invoker is called with one argument, which may be null. Robolectric supplies the
 * application and the activity. The shared scope runs on the Unconfined dispatcher, so work that a
 * view model launches has finished by the next assertion.
 */
package app.dispatch

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import app.textinput.TextFieldValue
import app.verification.VerificationStep
import bankresult.BankResult
import bankresult.BankResultCancelled
import bankresult.BankResultCompleted
import bankresult.BankResultFailed
import brandview.BrandViewState
import collect.CancelReason
import collect.CollectCancelled
import collect.CollectCompleted
import collect.CollectFailed
import collectflow.BackPressedEvent
import collectflow.CollectFlowController
import collectflow.CollectResultHandler
import collectflow.CompletedEvent
import collectflow.EventSink
import collectflow.ResultEvent
import com.airbnb.mvrx.Success
import com.google.android.gms.common.api.errorMessage
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.consent.ConsentViewModel
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.features.linkstepupverification.VerificationBackend
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.model.x_2
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.view.CardBrandView
import com.stripe.android.view.PaymentAuthWebViewActivity
import customersheet.CustomerSheetState
import customersheet.CustomerSheetViewModel
import events.InputEvent
import fields.CheckboxState
import fields.CodeBuffer
import fields.FieldEvent
import input.InputController
import keys.KeyEventBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import manualentry.ManualEntryState
import networking.NetworkingResult
import networkingflow.NetworkingViewModel
import offsets.OffsetMapping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import packing.RangePacking
import payment.BrandChoice
import payment.PaymentPayload
import textinput.DefaultKeyMapping
import textinput.KeyboardInputHandler
import textrange.PackedRange
import textrange.TextLayout
import webauth.WebAuthStatus

@RunWith(RobolectricTestRunner::class)
class ReceiverInvokerTest {
    /**
     * One application serves the view models that need a context, and the lookups of resource
     * strings and error messages.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Unconfined starts a launched coroutine at once on the calling thread, so state written
     * inside a launch is already visible when the call returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * The arity, class, name and signature arguments are the same for every call here; only the
     * receiver and the case vary between tests.
     */
    private fun ri(receiver: Any, case: Int) = ReceiverInvoker(1, receiver, receiver.javaClass, "f", "f(Ljava/lang/Object;)V", 0, case)

    @Test
    fun textFieldControllersGetTheTextAndEvents() {
        val digits = InputController { it.isDigit() }
        // The digit filter keeps only digits: "a1b2" becomes "12" under case 0 and "x9" becomes
        // "9" under case 1. Case 3 turns a null argument into the empty string.
        assertEquals(listOf("12", "9", ""), listOf(ri(digits, 0)("a1b2"), ri(digits, 1)("x9"), ri(digits, 3)(null)))
        // Case 2 copies the focus flag of the InputEvent into the controller.
        ri(digits, 2)(InputEvent(true))
        assertTrue(digits.focused)
        val phone = PhoneNumberController()
        // Case 17 keeps the plus sign and the digits, so "+1 (555)" is stored as "+1555". Case 18
        // below stores "42" unchanged.
        ri(phone, 17)("+1 (555)")
        assertEquals("+1555", phone.fieldValue.value)
        ri(phone, 18)("42")
        assertEquals("42", phone.fieldValue.value)
        val field = TextFieldController()
        // Case 19 copies the focus flag of the FieldEvent into hasFocus.
        ri(field, 19)(FieldEvent(true))
        assertTrue(field.hasFocus.value)
    }

    @Test
    fun customerSheetActionsAndBankResultsRewriteTheScreens() {
        val vm = CustomerSheetViewModel(app) { listOf("pm_1") }
        // Case 5 resolves a string resource by its name through the application, so "app_name"
        // yields "Program".
        assertEquals("Program", ri(vm, 5)("app_name"))
        // No assertion follows this call; it only has to complete before the screen stack is
        // replaced.
        ri(vm, 4)(customersheet.CustomerSheetAction.Select("pm_x"))
        // Builds a three-entry stack whose middle entry is processing and editing, with an old
        // error and a bank result. The later checks then show which fields case 6 rewrites, and
        // that the trailing "other" entry is left alone.
        vm.screenStack.value = listOf(vm.screenStack.value[0], (vm.screenStack.value[0] as CustomerSheetState)
            .copy(isProcessing = true, errorMessage = "old", isEditing = true, bankAccountResult = "r"), "other")
        // A cancelled bank result clears the error, shows the primary button and stops processing.
        // It keeps isEditing and bankAccountResult.
        ri(vm, 6)(BankResultCancelled.INSTANCE)
        val cancelled = vm.screenStack.value[1] as CustomerSheetState
        assertEquals(listOf(null, true, false, true, "r"), listOf(cancelled.errorMessage, cancelled.primaryButtonVisible,
            cancelled.isProcessing, cancelled.isEditing, cancelled.bankAccountResult))
        assertEquals("other", vm.screenStack.value[2])
        val error = IllegalStateException("bank down")
        // A failed result stores the error's message, as resolved with the application, and clears
        // bankAccountResult.
        ri(vm, 6)(BankResultFailed(error))
        val failed = vm.screenStack.value[1] as CustomerSheetState
        assertEquals(listOf(error.errorMessage(app), null), listOf(failed.errorMessage, failed.bankAccountResult))
        // A single-entry stack shows how a completed result rebuilds the state.
        vm.screenStack.value = listOf(CustomerSheetState(isProcessing = true))
        // After completion, processing stops, the primary button is shown, and savedPaymentMethods
        // is reloaded through the constructor lambda, which gives ["pm_1"].
        ri(vm, 6)(BankResultCompleted.INSTANCE)
        assertEquals(CustomerSheetState(isProcessing = false, primaryButtonVisible = true, savedPaymentMethods = listOf("pm_1")),
            vm.screenStack.value[0])
    }

    @Test
    fun bankCollectResultsBecomeEventsAndDismiss() {
        var dismissed = 0
        val handler = CollectResultHandler(EventSink()) { dismissed++ }
        val error = IllegalStateException("x")
        // Case 25 maps the five results in this way: a completion with a payload becomes a
        // CompletedEvent, and the back-press cancel becomes the BackPressedEvent singleton. The
        // other cancel, the completion without a payload and the failure become ResultEvents.
        listOf(CollectCompleted(PaymentPayload("pm_1")), CollectCancelled(CancelReason.BackPressed), CollectCancelled(CancelReason.Other),
            CollectCompleted(null), CollectFailed(error)).forEach { ri(handler, 25)(it) }
        val events = handler.events.emitted
        assertEquals(CompletedEvent(PaymentPayload("pm_1")), events[0])
        assertTrue(events[1] === BackPressedEvent.INSTANCE)
        assertEquals(listOf<BankResult>(BankResultCancelled.INSTANCE, BankResultCompleted.INSTANCE), events.subList(2, 4).map { (it as ResultEvent).result })
        // The failure event carries the same exception instance, not a copy.
        assertTrue(((events[4] as ResultEvent).result as BankResultFailed).error === error)
        // The dismiss callback runs four times for these five results.
        assertEquals(4, dismissed)
        val got = mutableListOf<BankResult>()
        // Case 26 passes the bank result to the controller's callback unchanged.
        ri(CollectFlowController { got += it }, 26)(BankResultCompleted.INSTANCE)
        assertEquals(listOf<BankResult>(BankResultCompleted.INSTANCE), got)
    }

    @Test
    fun hardwareKeysEditTheField() {
        // With the identity mapping, formatted and unformatted positions are the same, so the
        // selections asserted below are plain indices into the text.
        val identity = object : OffsetMapping {
            override fun formattedPosition(index: Int) = index
            override fun unformattedPosition(index: Int) = index
        }
        // Builds a handler on "xy" with the cursor at 1. The change callback records each value
        // and writes it back into h.value, so every key starts from the previous key's result. h
        // is lateinit because the callback refers to it before the constructor returns.
        fun field(editable: Boolean): Pair<KeyboardInputHandler, MutableList<TextFieldValue>> {
            val changes = mutableListOf<TextFieldValue>()
            lateinit var h: KeyboardInputHandler
            h = KeyboardInputHandler(TextFieldValue("xy", RangePacking.pack(1, 1)), editable, DefaultKeyMapping, identity,
                { changes += it; h.value = it }, KeyboardInputHandler.LayoutState(null))
            // The later check of needsRestart reads this session, so a session must be in place
            // before any keys are sent.
            h.inputSession = KeyboardInputHandler.InputSession()
            return h to changes
        }
        fun key(code: Int) = KeyEventBox(KeyEvent(KeyEvent.ACTION_DOWN, code))
        val (h, changes) = field(true)
        // Typing A inserts "a" at cursor 1, which gives "xay" with the cursor at 2.
        assertEquals(true, ri(h, 7)(key(KeyEvent.KEYCODE_A)))
        assertEquals(TextFieldValue("xay", RangePacking.pack(2, 2)), changes.last())
        // DEL removes the character before cursor 2, which restores "xy" with the cursor at 1.
        assertEquals(true, ri(h, 7)(key(KeyEvent.KEYCODE_DEL)))
        assertEquals(TextFieldValue("xy", RangePacking.pack(1, 1)), changes.last())
        // Left moves the cursor from 1 to 0.
        assertEquals(true, ri(h, 7)(key(KeyEvent.KEYCODE_DPAD_LEFT)))
        assertEquals(RangePacking.pack(0, 0), h.value.selection)
        // Left at the start changes nothing: no new value, but the key is consumed and the session restarts.
        assertEquals(true, ri(h, 7)(key(KeyEvent.KEYCODE_DPAD_LEFT)))
        // Three changes in total: the insert, the delete and the first move.
        assertEquals(3, changes.size)
        assertTrue(h.inputSession!!.needsRestart)
        // On a read-only field, the editing keys return false and record no change.
        val (ro, roChanges) = field(false)
        assertEquals(false, ri(ro, 7)(key(KeyEvent.KEYCODE_A)))
        assertEquals(false, ri(ro, 7)(key(KeyEvent.KEYCODE_DEL)))
        // Cursor movement still works when read-only: right moves from 1 to 2 and reports one
        // change.
        assertEquals(true, ri(ro, 7)(key(KeyEvent.KEYCODE_DPAD_RIGHT)))
        assertEquals(listOf(TextFieldValue("xy", RangePacking.pack(2, 2))), roChanges)
    }

    @Test
    fun textRangesAroundAnOffset() {
        // Case 8 on a String gives the line that holds the offset. Offset 4 in "ab\ncd\nef" falls
        // in "cd", which spans 3 to 5.
        assertEquals(PackedRange(RangePacking.pack(3, 5)), ri("ab\ncd\nef", 8)(4))
        // Offset 1 lies in the first line, so the range is 0 to 2.
        assertEquals(PackedRange(RangePacking.pack(0, 2)), ri("ab\ncd", 8)(1))
        // Case 9 on a TextLayout gives the word at the offset. Offset 7 in "hello world" falls in
        // "world", which spans 6 to 11.
        assertEquals(PackedRange(RangePacking.pack(6, 11)), ri(TextLayout("hello world"), 9)(7))
    }

    @Test
    fun accountSelection() {
        val multi = AccountPickerViewModel(scope, true)
        // In multi-select mode, selecting an item toggles it: "a", then "b", then "a" again leaves
        // only "b".
        listOf("a", "b", "a").forEach { ri(multi, 10)(x_2(it)) }
        assertEquals(setOf("b"), multi.state.value)
        val single = AccountPickerViewModel(scope, false)
        // In single-select mode, each selection replaces the last one, so "a" then "b" leaves "b".
        listOf("a", "b").forEach { ri(single, 10)(x_2(it)) }
        assertEquals(setOf("b"), single.state.value)
        val link = LinkAccountPickerViewModel(scope)
        ri(link, 14)(x_2("c"))
        assertEquals("c", link.state.value)
    }

    @Test
    fun linkTextAndWebAuthStatus() {
        // Logs are cleared so that the comparison at the end sees only the lines from this test.
        ShadowLog.clear()
        val consent = ConsentViewModel(scope)
        // Case 11 stores the clicked text under the key openLink.
        ri(consent, 11)("terms")
        assertEquals(mapOf("openLink" to "terms"), consent.state.value)
        val calls = mutableListOf<String>()
        // The fake backend records each call with its argument. It always answers with a step that
        // carries "s1".
        val stepUp = LinkStepUpVerificationViewModel(VerificationBackend { call, argument ->
            calls += "$call $argument"
            VerificationStep(null, "a@b.c", OTPElement("otp", null), "s1")
        }, scope)
        // After "resend_code", the backend has seen a start with null and then a resend that
        // carries "s1", the value from the step it returned. "help" makes no backend call and is
        // logged as an error.
        ri(stepUp, 20)("resend_code")
        ri(stepUp, 20)("help")
        assertEquals(listOf("start null", "resend s1"), calls)
        val warmup = NetworkingLinkLoginWarmupViewModel(scope)
        // "skip_login" sets skipLogin to a Success holding the next pane. "more" leaves the state
        // unchanged and is logged as an error.
        ri(warmup, 24)("skip_login")
        ri(warmup, 24)("more")
        assertEquals(mapOf("skipLogin" to Success("institution_picker")), warmup.state.value)
        val partner = PartnerAuthViewModel(scope)
        // Case 27 stores the status and logs it at debug level.
        ri(partner, 27)(WebAuthStatus.Canceled)
        assertEquals(mapOf("webAuthStatus" to WebAuthStatus.Canceled), partner.state.value)
        // Robolectric's own log lines are dropped so that only the view models' messages are
        // compared.
        val logs = ShadowLog.getLogs().filter { it.tag != "Robolectric" }.map { it.type to it.msg }
        assertEquals(listOf(Log.ERROR to "Unknown clicked text help", Log.ERROR to "Unknown clicked text more",
            Log.DEBUG to "Web AuthFlow status received Canceled"), logs)
    }

    @Test
    fun financialConnectionsInputs() {
        val networking = NetworkingViewModel(scope)
        // Loading is set first so the test can show that case 12 clears it while storing the saved
        // value.
        networking.setLoading(true)
        ri(networking, 12)(NetworkingResult("555"))
        assertEquals(mapOf("loading" to false, "saved" to "555"), networking.state.value)
        val picker = InstitutionPickerViewModel(scope, listOf("Chase", "Citi", "Bank of Chase"))
        // The query matches names by substring, ignoring case, and keeps the list order, so two of
        // the three names remain.
        ri(picker, 13)("chase")
        assertEquals(Success(listOf("Chase", "Bank of Chase")), (picker.state.value as Map<*, *>)["results"])
        // The search job has already completed here because the scope is Unconfined.
        assertTrue(picker.n.job!!.isCompleted)
        val entry = ManualEntryViewModel(scope)
        // Cases 21, 22 and 23 set the routing number, the account and the account confirmation,
        // each keeping only digits. "11-00 00" becomes "110000", and both "a123" and "123!" become
        // "123".
        ri(entry, 21)("11-00 00")
        ri(entry, 22)("a123")
        ri(entry, 23)("123!")
        assertEquals(ManualEntryState(routing = "110000", account = "123", accountConfirm = "123"), entry.state.value)
    }

    @Test
    fun checkboxAndCodeBuffer() {
        val box = CheckboxState(false)
        // Case 15 marks the box as interacted and pushes the new value into checkedFlow.
        ri(box, 15)(true)
        assertTrue(box.interacted && box.checkedFlow.state.value == true)
        val submitted = mutableListOf<String>()
        // The callback records each submitted code. A submission fires when the buffer reaches 4
        // characters.
        val code = CodeBuffer(4) { submitted += it }
        listOf("12", "34", "123", "45").forEach { ri(code, 16)(it) }
        // "1234" is submitted and the buffer starts over; "12345" passes the length and is never submitted.
        assertEquals(listOf("1234"), submitted)
        assertEquals("12345", code.buffer)
    }

    @Test
    fun cardBrandChoiceOnlyChangesTheChoice() {
        val view = CardBrandView()
        // Loading and brand are set first so the checks show that case 28 changes only
        // brandChoice. Passing null resets brandChoice to its default.
        view.b.value = BrandViewState(isLoading = true, brand = 3)
        ri(view, 28)(BrandChoice("cartes_bancaires"))
        assertEquals(BrandViewState(isLoading = true, brand = 3, brandChoice = BrandChoice("cartes_bancaires")), view.b.value)
        ri(view, 28)(null)
        assertEquals(BrandViewState(isLoading = true, brand = 3), view.b.value)
    }

    @Test
    fun threeDsWebViewStartsTheIntent() {
        // Case 29 starts an activity with the given intent. Robolectric's shadow records that
        // intent, so the test can read it back.
        val activity = Robolectric.buildActivity(PaymentAuthWebViewActivity::class.java).create().get()
        ri(activity, 29)(Intent("app.program.AUTH"))
        assertEquals("app.program.AUTH", shadowOf(activity).nextStartedActivity.action)
    }
}
