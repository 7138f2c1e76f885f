/*
 * Turns a bound receiver plus one argument into a one-argument function, with the behavior fixed
 * by caseIndex when the object is built. Depending on the case, it forwards text, actions and
 * results to input controllers and view models, turns hardware key events into edits or commands,
 * computes packed text ranges, feeds form fields, and maps collect results to emitted events.
 * Cases 6 and 28 change shared state flows through compare-and-set retry loops. Every other case
 * depends only on its receiver. The caller must pair each caseIndex with a receiver and argument
 * of the types that case casts to.
 */
package app.dispatch

import android.content.Intent
import android.view.KeyCharacterMap
import app.textinput.TextFieldValue
import bankresult.BankResult
import bankresult.BankResultCancelled
import bankresult.BankResultCompleted
import bankresult.BankResultFailed
import brandview.BrandViewState
import collect.CancelReason
import collect.CollectCancelled
import collect.CollectCompleted
import collect.CollectFailed
import collect.CollectResult
import collectflow.BackPressedEvent
import collectflow.CollectFlowController
import collectflow.CollectResultHandler
import collectflow.CompletedEvent
import collectflow.ResultEvent
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.features.consent.ConsentViewModel
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel
import com.stripe.android.financialconnections.features.manualentry.ManualEntryViewModel
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupViewModel
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.view.CardBrandView
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.google.android.gms.common.api.errorMessage
import consentflow.ConsentLinkClick
import customersheet.CustomerSheetAction
import customersheet.CustomerSheetCallback
import customersheet.CustomerSheetState
import customersheet.CustomerSheetViewModel
import editing.EditSession
import editor.CommitText
import events.InputEvent
import fields.CheckboxState
import fields.CodeBuffer
import fields.FieldEvent
import fields.TypeCodes
import input.InputController
import keyinput.KeyEvents
import keys.KeyEventBox
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import linkaccount.AccountSelectionUpdate
import manualentry.EntryUpdate
import networking.NetworkingResult
import networkingflow.NetworkingSubmission
import networkingflow.NetworkingViewModel
import packing.RangePacking
import partnerauth.WebStatusHandler
import payment.BrandChoice
import payment.PaymentPayload
import pickers.PickerAction
import search.InstitutionQuery
import search.SearchProperties
import stepup.ResendCodeTask
import textinput.KeyCommandAction
import textinput.KeyboardInputHandler
import textinput.LineBounds
import textrange.PackedRange
import textrange.TextLayout
import viewmodel.StatefulViewModel
import warmup.WarmupProperties
import webauth.WebAuthStatus

/**
 * Bound function reference that forwards [invoke] to one of several receivers,
 * selected by [caseIndex].
 */
class ReceiverInvoker(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    /**
     * Dispatches on caseIndex, fixed per instance; each case casts receiver and p1 to the types
     * that case expects, so a mismatched pairing throws ClassCastException. Cases that only act
     * return Unit; cases 0, 1, 3 and 5 return whatever the receiver call returns.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0 and 3 run the same code: a nullable string goes to applyText, and its return
        // value becomes the result of invoke.
        0 -> {
            val s = p1 as String?
            (receiver as InputController).applyText(s)
        }
        // The cast here is to a non-null String, so a null argument fails the cast instead of
        // reaching filterText.
        1 -> {
            val s = p1 as String
            (receiver as InputController).filterText(s)
        }
        // The result of handleEvent is dropped, and Unit is returned instead.
        2 -> {
            val event = p1 as InputEvent
            (receiver as InputController).handleEvent(event)
            Unit
        }
        3 -> {
            val s = p1 as String?
            (receiver as InputController).applyText(s)
        }
        4 -> {
            val action = p1 as CustomerSheetAction
            (receiver as CustomerSheetViewModel).handleAction(action)
            Unit
        }
        5 -> {
            val s = p1 as String?
            (receiver as CustomerSheetViewModel).resolveText(s)
        }
        // Each outcome handled here updates the sheet in its own way: cancelled and failed rewrite
        // the screen stack in place, and completed schedules a screen update. Any other BankResult
        // subtype passes through with no effect.
        6 -> {
            val result = p1 as BankResult
            val rc = receiver as CustomerSheetViewModel
            val screenStack = rc.screenStack
            if (result is BankResultCancelled) {
                // The loop reads the list, maps it and retries compareAndSet until no other writer
                // has replaced the list in between. Because the map is recomputed from the fresh
                // value on each attempt, concurrent updates are not lost.
                while (true) {
                    val current = screenStack.value
                    // Only entries that are CustomerSheetState are copied with the new values;
                    // entries of any other type keep their place unchanged.
                    val updated = (current as List<*>).map { screen ->
                        if (screen is CustomerSheetState) {
                            CustomerSheetState.copy(
                                screen, null, null, null, null, null, true, false, null, null,
                                screen.selection != null, null, null, false, false, null, 1039743
                            )
                        } else {
                            screen
                        }
                    }
                    if (screenStack.compareAndSet(current, updated)) break
                }
            } else if (result is BankResultCompleted) {
                rc.updateScreen(CustomerSheetCallback(rc, 2))
                rc.refreshScreen()
            } else if (result is BankResultFailed) {
                while (true) {
                    val current = screenStack.value
                    val updated = (current as List<*>).map { screen ->
                        if (screen is CustomerSheetState) {
                            // This does the same rewrite as the cancelled branch, but also passes
                            // the error message, resolved against the application. It keeps the
                            // flag that records whether the screen had a selection.
                            val hasSelection = screen.selection != null
                            CustomerSheetState.copy(
                                screen, null, null, null, null, null, true, false,
                                result.error.errorMessage(rc.application), null, hasSelection, null, null,
                                false, false, null, 1038719
                            )
                        } else {
                            screen
                        }
                    }
                    if (screenStack.compareAndSet(current, updated)) break
                }
            }
            Unit
        }
        // The return value is a Boolean that tells whether the key was consumed. It stays false
        // unless text was committed or a command ran.
        7 -> {
            val keyEvent = (p1 as KeyEventBox).nativeEvent
            val rc = receiver as KeyboardInputHandler
            // Typed characters become a commit command; dead keys are combined with the next key.
            val expr: CommitText? =
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeyCombiner = rc.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    // Android flags a dead key by setting the top bit,
                    // KeyCharacterMap.COMBINING_ACCENT. The accent is stored without that bit and
                    // nothing is committed for this key. For example, an acute dead key followed
                    // by 'e' makes getDeadChar return 'é'. If getDeadChar returns 0, the plain
                    // character is committed and the accent is dropped.
                    val integer: Int? = if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        deadKeyCombiner.pendingDeadChar = unicodeChar and Int.MAX_VALUE
                        null
                    } else {
                        val pendingAccent = deadKeyCombiner.pendingDeadChar
                        if (pendingAccent != null) {
                            deadKeyCombiner.pendingDeadChar = null
                            KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar).let {
                                if (it != 0) it else null
                            } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    integer?.let {
                        // appendCodePoint writes a supplementary code point as a surrogate pair,
                        // so a character outside the BMP still becomes one committed string.
                        CommitText(StringBuilder().appendCodePoint(it).toString(), 1)
                    }
                } else null
            val selectionMemory = rc.selectionMemory
            val editable = rc.editable
            var consumed = false
            if (expr != null) {
                // On a field that is not editable, typed text is not applied and the key stays
                // unconsumed, so other handlers can still see it.
                if (editable) {
                    rc.applyCommands(listOf(expr))
                    selectionMemory.cachedColumn = null
                    consumed = true
                }
            } else if (TypeCodes.isEqual(KeyEvents.typeOf(keyEvent), 2)) {
                val command = rc.keyMapping.commandFor(keyEvent)
                if (command != 0) {
                    // Commands 18-25 and 44-48 change the text and only run when editable.
                    val changesText = when (command) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    if (!changesText || editable) {
                        // The consumed flag starts as true. The command action gets the same
                        // reference and can clear it, and its final value becomes the return
                        // value.
                        val consumedRef = Ref.BooleanRef()
                        consumedRef.element = true
                        val action = KeyCommandAction(command, rc, consumedRef)
                        val layout = rc.layoutState.currentLayout()
                        val oldValue = rc.value
                        // The session starts from the current value, offset mapping, layout and
                        // selectionMemory. The action then edits the session, not the value
                        // itself.
                        val session = EditSession(oldValue, rc.offsetMapping, layout, selectionMemory)
                        action.invoke(session)
                        // onValueChange fires only when the text or the selection actually
                        // changed, so no-op commands such as a cursor move at the text boundary
                        // send no update.
                        if (!PackedRange.same(session.selection, oldValue.selection) || session.text != oldValue.text) {
                            rc.onValueChange.invoke(
                                TextFieldValue.copy(oldValue, session.text, session.selection, 4)
                            )
                        }
                        // The input session is flagged for restart after every command that runs,
                        // even when the value did not change.
                        rc.inputSession?.needsRestart = true
                        consumed = consumedRef.element
                    }
                }
            }
            consumed
        }
        // The result packs a line-start offset and the line end that LineBounds finds from the
        // original offset. The scan starts one position before the offset and stops after a
        // newline or at 0. In "ab\ncd", offset 4 gives start 3, and offset 1 gives start 0.
        8 -> {
            val intValue = (p1 as Number).toInt()
            val text = receiver as CharSequence
            // Walk back to the start of the line containing the offset.
            var start = intValue - 1
            while (true) {
                if (start <= 0) {
                    start = 0
                    break
                }
                if (text[start - 1] == '\n') {
                    break
                }
                start--
            }
            val x = RangePacking.pack(start, LineBounds.lineEnd(text, intValue))
            PackedRange(x)
        }
        // The int from rangeAt is wrapped as a PackedRange without any change.
        9 -> {
            val intValue = (p1 as Number).toInt()
            val n1 = (receiver as TextLayout).rangeAt(intValue)
            PackedRange(n1)
        }
        // The selected account goes to withState together with the view model, inside a
        // PickerAction built with the value 3.
        10 -> {
            val x = p1 as com.stripe.android.financialconnections.model.x_2
            val rc: StatefulViewModel = receiver as AccountPickerViewModel
            rc.withState(PickerAction(3, rc, x))
            Unit
        }
        // The clicked text is handled in a coroutine launched from rc.b, so invoke returns before
        // ConsentLinkClick has run.
        11 -> {
            val s = p1 as String
            val rc = receiver as ConsentViewModel
            rc.b.launch(block = ConsentLinkClick(rc, s, null))
            Unit
        }
        // Loading is cleared first, before the submission coroutine is launched with the result.
        12 -> {
            val j = p1 as NetworkingResult
            val rc = receiver as NetworkingViewModel
            rc.setLoading(false)
            androidx.lifecycle.m0_2.j(rc).launch(block = NetworkingSubmission(j, rc, null))
            Unit
        }
        // execute runs the query for the typed text and keeps its output under
        // SearchProperties.results. The job it returns is handed to rc.n.D.
        13 -> {
            val s = p1 as String
            val rc = receiver as InstitutionPickerViewModel
            val job = StatefulViewModel.execute(
                rc, InstitutionQuery(s, rc, null), SearchProperties.results
            )
            rc.n.D(job)
            Unit
        }
        14 -> {
            val x = p1 as com.stripe.android.financialconnections.model.x_2
            val rc: StatefulViewModel = receiver as LinkAccountPickerViewModel
            rc.setState(AccountSelectionUpdate(x, 0))
            Unit
        }
        // The interacted flag is set the first time any value arrives, before the checked value is
        // pushed to checkedFlow.
        15 -> {
            val checked = p1 as Boolean
            val rc = receiver as CheckboxState
            if (!rc.interacted) rc.interacted = true
            rc.checkedFlow.updateState(null, checked)
            Unit
        }
        // Chunks are added to the buffer until its length exactly equals rc.length. At that point
        // the code is submitted and the buffer is reset. For example, with length 6, a buffer of
        // "12345" plus "6" submits "123456" and leaves "".
        16 -> {
            val s = p1 as String
            val rc = receiver as CodeBuffer
            rc.buffer = rc.buffer + s
            if (rc.buffer.length == rc.length) {
                rc.submit(0, rc.buffer)
                rc.buffer = ""
            }
            Unit
        }
        // Cases 17 and 18 run the same code and both pass the string to e.
        17 -> {
            val s = p1 as String
            (receiver as PhoneNumberController).e(s)
            Unit
        }
        18 -> {
            val s = p1 as String
            (receiver as PhoneNumberController).e(s)
            Unit
        }
        // The field event goes straight to the controller's s method.
        19 -> {
            val z = p1 as FieldEvent
            (receiver as TextFieldController).s(z)
            Unit
        }
        // Only the exact text "resend_code" starts the resend coroutine. Any other text goes to
        // rc.p.b, prefixed with "Unknown clicked text ".
        20 -> {
            val s = p1 as String
            val rc = receiver as LinkStepUpVerificationViewModel
            if (s == "resend_code") {
                rc.b.launch(block = ResendCodeTask(rc, null))
            } else {
                val s = "Unknown clicked text ".plus(s)
                rc.p.b(s, null)
            }
            Unit
        }
        // Cases 21 to 23 strip every non-digit character and differ only in the number given to
        // EntryUpdate. For example, "12-34 5" becomes "12345".
        21 -> {
            val s = p1 as String
            val rc: StatefulViewModel = receiver as ManualEntryViewModel
            val digits = s.filter { Character.isDigit(it) }
            rc.setState(
                EntryUpdate(digits, 10)
            )
            Unit
        }
        22 -> {
            val s = p1 as String
            val rc: StatefulViewModel = receiver as ManualEntryViewModel
            val digits = s.filter { Character.isDigit(it) }
            rc.setState(
                EntryUpdate(digits, 9)
            )
            Unit
        }
        23 -> {
            val s = p1 as String
            val rc: StatefulViewModel = receiver as ManualEntryViewModel
            val digits = s.filter { Character.isDigit(it) }
            rc.setState(
                EntryUpdate(digits, 8)
            )
            Unit
        }
        // Only "skip_login" runs the skip-login task through execute under
        // WarmupProperties.skipLogin. Any other text goes to rc.j.b with the same prefix as in
        // case 20.
        24 -> {
            val s = p1 as String
            val rc = receiver as NetworkingLinkLoginWarmupViewModel
            if (s == "skip_login") {
                StatefulViewModel.execute(
                    rc,
                    com.stripe.android.financialconnections.features.networkinglinkloginwarmup.SkipLoginTask(
                        rc, null
                    ),
                    WarmupProperties.skipLogin
                )
            } else {
                val s = "Unknown clicked text ".plus(s)
                rc.j.b(s, null)
            }
            Unit
        }
        // There are three outcomes. A completed result with a payload emits CompletedEvent and
        // dismisses. A cancel caused by a back press emits BackPressedEvent and does not dismiss.
        // Everything else is mapped to a BankResult, emitted as ResultEvent, and then dismissed.
        25 -> {
            val result = p1 as CollectResult
            val rc = receiver as CollectResultHandler
            val isCompleted = result is CollectCompleted
            val completed: CollectCompleted? = if (isCompleted) result as CollectCompleted else null
            val payload: PaymentPayload? = completed?.payload
            val isCancelled = result is CollectCancelled
            val isBackPressed = isCancelled && (result as CollectCancelled).reason == CancelReason.BackPressed
            val events = rc.events
            val dismisser = rc.dismisser
            if (payload != null) {
                events.emit(CompletedEvent(payload))
                dismisser.dismiss()
            } else if (isBackPressed) {
                events.emit(BackPressedEvent.INSTANCE)
            } else {
                // A completed result whose payload is null ends up here as a plain
                // BankResultCompleted. Any other cancel reason becomes BankResultCancelled.
                val bankResult: BankResult = if (isCompleted) {
                    BankResultCompleted.INSTANCE
                } else if (isCancelled) {
                    BankResultCancelled.INSTANCE
                } else {
                    // A CollectResult that is not completed, cancelled or failed throws here.
                    if (result !is CollectFailed) throw NoWhenBranchMatchedException()
                    BankResultFailed(result.error)
                }
                events.emit(ResultEvent(bankResult))
                dismisser.dismiss()
            }
            Unit
        }
        // The result is passed to the controller's static handleResult with the receiver as the
        // explicit target.
        26 -> {
            CollectFlowController.handleResult(receiver as CollectFlowController, p1 as BankResult)
            Unit
        }
        // The status is first passed to rc.r.d as text. It is then handled in a coroutine launched
        // from rc.b.
        27 -> {
            val s0 = p1 as WebAuthStatus
            val rc = receiver as PartnerAuthViewModel
            rc.r.d("Web AuthFlow status received $s0")
            rc.b.launch(block = WebStatusHandler(s0, rc, null))
            Unit
        }
        // The compare-and-set loop copies the current BrandViewState with the new choice, which
        // may be null. It retries until no concurrent writer has replaced the state in between.
        28 -> {
            val choice = p1 as BrandChoice?
            val brandState = (receiver as CardBrandView).b
            while (true) {
                val value = brandState.value
                if (brandState.compareAndSet(
                        value,
                        BrandViewState.copy(value as BrandViewState, false, false, false, null, choice, null, null, false, false, 0, 1007)
                    )
                ) break
            }
            Unit
        }
        else -> {
            (receiver as PaymentAuthWebViewActivity).startActivity(p1 as Intent?)
            // Any caseIndex not between 0 and 28, negative values included, reaches this branch:
            // the activity is started with the intent and Unit is returned.
            Unit
        }
    }
}
