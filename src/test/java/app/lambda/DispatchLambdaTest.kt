/*
 * Runs DispatchLambda with a target and a case number, then calls it with no arguments. Each test
 * checks either the return value or what the call changed on the target. Cases that do similar
 * things are grouped in the same test: deferred callbacks, layout invalidation, modifier-local
 * refreshes, press and click handling, focus search, and bring-into-view.
 */
package app.lambda

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.compose.ui.node.a_2
import app.context.ContextHolder
import cache.CacheEntry
import clickable.ClickNode
import clickable.FocusSearchNode
import clickable.PressableNode
import coroutines.ResultSource
import focus.FocusTarget
import geometry.Bounds
import kotlinx.coroutines.Dispatchers
import layout.SlotInfo
import layout.SubcomposeHost
import modifier.ModifierNode
import modifierlocal.LocalKey
import modifierlocal.ModifierLocalRegistry
import node.CompatNode
import node.Coordinator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.ClearableSlot
import platform.PlatformLocals
import relocation.PendingRequest
import relocation.RelocationNode
import relocation.ScrollLocals
import relocation.ScrollNode
import scopes.ContextBoundScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private fun run(target: Any?, case: Int) = DispatchLambda(target, case)()

    @Test
    fun viewModelDebugNameIsItsSimpleClassName() {
        // Case 0 returns the simple class name of the view model.
        assertEquals("CounterViewModel", run(CounterViewModel(Counter(), ContextBoundScope(Dispatchers.Unconfined)), 0))
    }

    @Test
    fun cardRangePrefsAreTheAppsPrivateStore() {
        val app = RuntimeEnvironment.getApplication()
        // Case 1 returns SharedPreferences. A value written through them appears in the named
        // store opened with mode 0, the private mode.
        val prefs = run(ContextHolder(app), 1) as android.content.SharedPreferences
        prefs.edit().putString("range", "4242").commit()
        assertEquals("4242", app.getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", 0).getString("range", null))
    }

    @Test
    fun deferredCallbacksRunOrGiveTheirValue() {
        var ran = 0
        // Case 2 runs the pending action and returns Unit.
        assertEquals(Unit, run(actions.PendingAction { ran++ }, 2))
        // Case 7 unwraps the Result: it returns 5 on success and rethrows the failure, keeping its
        // message.
        assertEquals(5, run(ResultSource { Result.success(5) }, 7))
        assertEquals("bad", runCatching { run(ResultSource { Result.failure(IllegalStateException("bad")) }, 7) }.exceptionOrNull()!!.message)
        val slot = ClearableSlot().apply { value = "x" }
        // Case 8 clears the slot to null.
        run(slot, 8)
        // Case 9 runs the function stored in the ref's element.
        run(kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = { ran++ } }, 9)
        // Case 13 runs the task. ran reaches 3 from cases 2, 9 and 13.
        run(tasks.ScheduledTask { ran++ }, 13)
        assertEquals(null to 3, slot.value to ran)
        // Case 99 loads the entry with its own key, which gives "loaded k".
        assertEquals("loaded k", run(CacheEntry("k") { "loaded $it" }, 99))
    }

    @Test
    fun layoutInvalidationForcesSlotsMarksPassesAndTheOuterLayer() {
        val host = SubcomposeHost(a_2()).apply { slots["a"] = SlotInfo(); slots["b"] = SlotInfo() }
        // Case 3 forces every subcompose slot to recompose and sets measurePending on the root.
        run(host, 3)
        assertTrue(host.slots.values.all { it.forceRecompose } && host.root.D.measurePending)
        // The lookahead pass is set first so that case 5 has both passes to mark.
        val node = a_2().apply { D.lookaheadPass = a_2.Pass() }
        // Case 5 marks layout as pending on both the measure pass and the lookahead pass.
        run(node, 5)
        assertTrue(node.D.measurePass.layoutPending && node.D.lookaheadPass!!.layoutPending)
        val outer = Coordinator()
        // Case 6 invalidates the layer of the wrapped outer coordinator. With a null outer it does
        // nothing and does not throw.
        run(Coordinator(outer), 6)
        run(Coordinator(null), 6)
        assertTrue(outer.layerInvalidated)
    }

    @Test
    fun modifierLocalChangesRefreshEachConsumerOnce() {
        val removedKey = LocalKey()
        val insertedKey = LocalKey()
        // shared reads both keys and can be reached twice, from attached through below and from
        // inserted. The test checks that it is still refreshed only once.
        val shared = CompatNode().apply { readKeys += removedKey; readKeys += insertedKey }
        val below = CompatNode().apply { readKeys += removedKey; child = shared }
        val attached = a_2().apply { C.f = ModifierNode().apply { isAttached = true; child = below } }
        val skipped = CompatNode().apply { readKeys += removedKey }
        // The detached entry's modifier node is not attached, so its consumer skipped must not be
        // refreshed.
        val detached = a_2().apply { C.f = ModifierNode().apply { child = skipped } }
        val inserted = CompatNode().apply { isAttached = true; child = shared }
        val registry = ModifierLocalRegistry().apply {
            invalidated = true
            removedNodes.add(attached); removedKeys.add(removedKey)
            removedNodes.add(detached); removedKeys.add(removedKey)
            insertedNodes.add(inserted); insertedKeys.add(insertedKey)
        }
        // Case 4 refreshes each attached consumer that reads a changed key once. Then it clears
        // the pending lists and the invalidated flag.
        run(registry, 4)
        assertEquals(listOf(1, 1, 0), listOf(below.refreshes, shared.refreshes, skipped.refreshes))
        assertFalse(registry.invalidated)
        assertTrue(registry.removedNodes.isEmpty() && registry.removedKeys.isEmpty() && registry.insertedNodes.isEmpty())
    }

    @Test
    fun pressDelayFollowsScrollContainersAndClicksAreHandled() {
        val app = RuntimeEnvironment.getApplication()
        fun pressable(parent: android.view.ViewGroup, inScroll: Boolean = false) = PressableNode().apply {
            locals[PlatformLocals.localView] = View(app).also { parent.addView(it) }
            if (inScroll) locals[ScrollLocals.inScrollContainer] = true
        }
        // Case 10 returns true when the inScrollContainer local is set or when the view has a
        // ScrollView ancestor, and false otherwise.
        assertEquals(true, run(pressable(FrameLayout(app), inScroll = true), 10))
        assertEquals(true, run(pressable(FrameLayout(app).also { ScrollView(app).addView(it) }), 10))
        assertEquals(false, run(pressable(FrameLayout(app)), 10))
        var clicks = 0
        // Case 11 runs the click callback once and returns true.
        assertEquals(true, run(ClickNode { clicks++ }, 11))
        assertEquals(1, clicks)
    }

    @Test
    fun focusRequestFindsTheFirstTargetAndEntersWhenItCannotFocus() {
        val own = FocusTarget()
        // Case 12 focuses a target node itself when it can take focus, and returns true.
        assertEquals(true, run(FocusSearchNode(own), 12))
        assertTrue(own.focused)
        val inner = FocusTarget()
        // The blocked target cannot take focus, so the search enters it and focuses its child
        // inner instead.
        val blocked = FocusTarget().apply { kindSet = 0x400; canFocus = false; child = inner }
        val root = ModifierNode().apply { isAttached = true; layoutChildren += ModifierNode().apply { childKindSet = 0x400; child = blocked } }
        assertEquals(true, run(FocusSearchNode(root), 12))
        assertTrue(inner.focused && !blocked.focused)
        // An attached node with no focus targets below it gives false.
        assertEquals(false, run(FocusSearchNode(ModifierNode().apply { isAttached = true }), 12))
        // Searching from an unattached node throws.
        assertEquals("visitChildren called on an unattached node", runCatching { run(FocusSearchNode(ModifierNode()), 12) }.exceptionOrNull()!!.message)
    }

    @Test
    fun bringIntoViewResumesVisibleRequestsAndTargetsTheRest() {
        var resumed = 0
        val continuation = Continuation<Unit>(EmptyCoroutineContext) { resumed++ }
        // The viewport is 100 by 100, with the width packed in the high 32 bits and the height in
        // the low bits.
        val node = RelocationNode((100L shl 32) or 100L).apply {
            requests.items.add(PendingRequest({ Bounds(0f, 150f, 10f, 170f) }, continuation))
            requests.items.add(PendingRequest({ null }, continuation))
            requests.items.add(PendingRequest({ Bounds(0f, 10f, 10f, 20f) }, continuation))
            trackingFocus = true
            focused = Bounds(0f, 0f, 10f, 10f)
        }
        // Case 14 resumes the request whose bounds fit inside the viewport and the request with no
        // bounds, and keeps the request at y 150 to 170. It also stops focus tracking. Bringing
        // bottom 170 to 100 gives the target delta of 70.
        run(node, 14)
        assertEquals(2 to 1, resumed to node.requests.items.size)
        assertFalse(node.trackingFocus)
        assertEquals(70f, node.animation.targetDelta)
        // Case 15 returns whatever the scroll node's lambda returns.
        assertEquals(true, run(ScrollNode { true }, 15))
    }
}
