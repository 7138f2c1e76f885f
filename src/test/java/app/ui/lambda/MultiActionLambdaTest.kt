/*
 * Exercises MultiActionLambda, a no-argument callable built from a target object and an integer
 * kind, by calling run(target, kind) once per case. Most cases forward to a callback on the
 * target, flip a UI flag, or return a value read from it. The assertions check the return value or
 * the target's state afterwards. The snapshot and focus cases depend on state set up before the
 * call: recorded reads and drained changes for the observer, and attached nodes with kind bits for
 * the focus queue. The supplier cases check that repeated lookups hand back the same instance.
 */
package app.ui.lambda

import analytics.ActiveSession
import app.provide.InstanceProvider
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import components.ButtonModel
import config.AppConfig
import dialog.DialogState
import dialog.HandledState
import focus.FocusTarget
import input.InputNode
import input.InputState
import invalidation.InvalidationQueue
import items.ClickableRow
import kotlinx.coroutines.CompletableDeferred
import modifier.ModifierNode
import observer.StateObserver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefsProvider
import prefs.PrefsRepository
import sheet.SheetController
import snapshot.ObservedScopes
import toggles.ToggleState
import tracking.SessionTracker
import versions.Version
import web.WebViewState
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class MultiActionLambdaTest {
    /**
     * Builds the lambda for one target and kind and invokes it at once.
     */
    private fun run(target: Any, kind: Int) = MultiActionLambda(target, kind)()

    /**
     * A focus event node that records each state it is sent, so the tests can count deliveries.
     */
    private class Listener : ModifierNode(), FocusEventModifierNode {
        val events = ArrayList<FocusStateImpl>()
        override fun onFocusEvent(focusState: FocusStateImpl) {
            events += focusState
        }
    }

    @Test
    fun forwardersCallTheirTarget() {
        val calls = ArrayList<String>()
        run({ calls += "fn" }, 0)
        run(actions.Action { calls += "action" }, 4)
        run(ClickableRow { calls += "row" }, 6)
        run(ButtonModel { calls += "button" }, 7)
        // A button model with no callback is invoked without adding anything.
        run(ButtonModel(null), 7)
        run(tasks.Task { calls += "task" }, 13)
        assertEquals(listOf("fn", "action", "row", "button", "task"), calls)
        val deferred = CompletableDeferred<Unit>()
        // Completing the deferred returns true.
        assertEquals(true, run(deferred, 5))
        assertTrue(deferred.isCompleted)
    }

    @Test
    fun snapshotObserverSendsEachInvalidatedScopeOnceUnderTheLock() {
        val changed = ArrayList<Any?>()
        val scopes = ObservedScopes { changed += it }
        scopes.recordRead("value", 1, "scopeA", containers.ObjectIntMap())
        val observer = StateObserver().apply { scopeMaps.add(scopes); pendingChanges.add(setOf("value")) }
        // Drains the pending change set into the observer before kind 1 sends notifications.
        StateObserver.drainChanges(observer)
        run(observer, 1)
        // scopeA is reported exactly once, and its invalidated set is empty afterwards.
        assertEquals(listOf<Any?>("scopeA"), changed)
        assertEquals(0, scopes.invalidated.size)
        // The observer locks on its own scope map list.
        assertTrue(observer.lock === observer.scopeMaps)
    }

    @Test
    fun focusPassSendsStatesAndClearsTheQueue() {
        fun target() = FocusTarget().apply { isAttached = true; kindSet = 0x400; childKindSet = 0x400 }
        val target = target().apply { requestFocus() }
        val listener = Listener().apply { isAttached = true; child = target }
        // Two targets under one listener: the state is the listener's focusState() over its node tree.
        val second = target()
        val shared = Listener().apply { isAttached = true; child = target().also { it.requestFocus(); it.child = second; add(it); add(second) } }
        val queue = InvalidationQueue().apply { eventNodes.add(listener); eventNodes.add(shared) }
        // One pass sends each listener exactly one Active state, then empties the event, target
        // and properties queues.
        run(queue, 11)
        assertEquals(listOf(FocusStateImpl.Active), listener.events)
        assertEquals(listOf(FocusStateImpl.Active), shared.events)
        assertTrue(queue.eventNodes.isEmpty() && queue.targetNodes.isEmpty() && queue.propertiesNodes.isEmpty())
        // A target that can no longer focus gives it up when its reads change (12).
        target.canFocus = false
        run(target, 12)
        assertEquals(FocusStateImpl.Inactive, target.focusState)
    }

    @Test
    fun uiStateFlipsAndSuppliers() {
        // No close listener: the close event goes nowhere.
        assertEquals(Unit, run(SheetController(SheetController.Handler(null)), 17))
        var handledSeen = false
        lateinit var handled: HandledState
        handled = HandledState { handledSeen = handled.handled }
        // The callback reads handled as true, so the flag is set before the callback runs.
        run(handled, 19)
        assertTrue(handledSeen)
        val dialog = DialogState()
        run(dialog, 20)
        assertTrue(dialog.visible.value)
        val web = WebViewState()
        run(web, 24)
        assertTrue(web.finished)

        assertEquals(true, run(ToggleState(androidx.compose.runtime.mutableStateOf<Any?>(true)), 9))
        // An array target yields an iterator over its elements in order.
        assertEquals(listOf(1, 2), (run(arrayOf<Any?>(1, 2), 10) as Iterator<*>).asSequence().toList())
        assertEquals("typed", run(InputState("typed"), 26))
        assertEquals(42, run(InputNode { 42 }, 27))
        // A present timestamp is returned as a Long, and a missing key reads as -1.
        assertEquals(7L, run(JSONObject("{\"timestamp\":7}"), 28))
        assertEquals(-1L, run(JSONObject("{}"), 28))
    }

    @Test
    fun suppliersAndVersion() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = run(PrefsRepository(app), 14) as android.content.SharedPreferences
        // The preferences come from the application under that name with mode 0, so they are the
        // same instance getSharedPreferences returns.
        assertTrue(prefs === app.getSharedPreferences("DefaultPrefsRepository", 0))
        assertEquals("made", run(object : di.Component { override fun getModule() = di.Component.Module { "made" } }, 15))
        assertEquals("loaded", run(PrefsProvider { "loaded" }, 16))
        assertEquals("cfg", run(InstanceProvider { AppConfig("cfg") }, 21))
        // The expected value is 1 × 2^64 + 2 × 2^32 + 3.
        assertEquals(BigInteger("18446744082299486211"), run(Version(1, 2, 3), 18))
    }

    @Test
    fun analyticsSessionIdIsRenewedOnlyForAnActiveSession() {
        val handle = SavedStateHandle().apply { d(ActiveSession("old"), "STRIPE_ANALYTICS_LOCAL_SESSION") }
        // Kind 29 replaces the stored session with one carrying the current SessionTracker id.
        run(handle, 29)
        val renewed = handle.b("STRIPE_ANALYTICS_LOCAL_SESSION") as ActiveSession
        assertNotEquals("old", renewed.id)
        assertEquals(SessionTracker.sessionId.toString(), renewed.id)
        val empty = SavedStateHandle()
        // A handle with no session still has none after kind 30.
        run(empty, 30)
        assertFalse(empty.b("STRIPE_ANALYTICS_LOCAL_SESSION") != null)
    }

    @Test
    fun viewModelLookupsFieldResetHeadersAndValues() {
        val owner = object : androidx.lifecycle.ViewModelStoreOwner { override val viewModelStore = androidx.lifecycle.ViewModelStore() }
        val handles = run(owner, 3)
        // The store keeps one instance, so a second call returns the same object.
        assertTrue(handles is androidx.lifecycle.SavedStateHandlesVM && handles === run(owner, 3))
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get()
        val vm = run(activity, 22) as web.WebViewModel
        assertTrue(vm.application === activity.application && vm === run(activity, 22))
        val holder = androidx.lifecycle.j_2().apply { m = "x" }
        run(holder, 2)
        // Kind 2 clears the holder's field to null.
        assertEquals(null, holder.m)
        val base = network.RequestHeadersFactory(6).headers(null)
        assertEquals(base, run(web.WebViewScreen(web.WebViewScreen.Args("u", null)), 25))
        // A referrer in the args adds a Referer header to the base headers; without one the
        // headers are unchanged.
        assertEquals(base + ("Referer" to "r"), run(web.WebViewScreen(web.WebViewScreen.Args("u", "r")), 25))
        assertEquals("cur", run(links.LinkState("cur"), 8))
        assertEquals("p", run(com.stripe.android.view.CardNumberEditText(RuntimeEnvironment.getApplication()).apply { P = "p" }, 23))
    }
}
