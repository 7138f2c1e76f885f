/*
 * Calls MultiLambda with a kind number and captured values, then invokes it with one argument, and
 * checks each kind's result or side effects. The kinds cover several areas: Async reducers, a
 * debug state check, navigation options, and lifecycle, configuration, animation and transition
 * registrations undone through DisposableHandle. Others cover frame and request cancellation,
 * ComposeView content, drawing, placement and scroll deltas. Loaded and Box are small Mavericks
 * states for the reducer tests.
 */
package app.lambda

import android.content.res.Configuration
import android.os.Looper
import android.view.Choreographer
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import animation.AnimatableHolder
import animation.AnimatableState
import animation.AnimationSpecValue
import animation.Converters
import animation.AnimationArgs
import animation.AnimationScope
import animation.DeferredAnimation
import animation.SpringSpec
import animation.TransitionAnimationState
import animation.TwoWayConverter
import app.boxwithconstraints.DisposableHandle
import com.airbnb.mvrx.MavericksState
import com.google.android.gms.common.api.internal.defaultAnimationSpec
import drawing.DrawScope
import geometry.Offset
import graphics.PainterArgs
import graphics.PainterHolder
import graphics.PathBuilder
import input.RequestQueue
import items.ItemValue
import items.ItemWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import layout.Placeable
import lookup.StateLookup
import navigation.NavigationBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ComposeHolder
import platform.ConfigurationCallbacks
import platform.FrameScheduler
import platform.ViewTreeOwners
import polling.PollingObserver
import polling.PollingViewModel
import routes.NavigationOptions
import runtime.FrameAwaiter
import runtime.FrameClock
import scopes.ContextBoundScope
import scrolling.DeltaAccumulator
import scrolling.Request
import scrolling.ScrollingLogic
import transitions.Holder
import transitions.ScrollHolder
import transitions.SizeModifierState
import transitions.SizeTransform
import unit.PackedSize
import viewmodel.ViewModelConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds a single Async value so the reducers have one field to replace.
 */
data class Loaded(val data: com.airbnb.mvrx.Async<*>) : MavericksState

/**
 * The var lets the test change a state after it has been stored.
 */
data class Box(var n: Int) : MavericksState

@RunWith(RobolectricTestRunner::class)
class MultiLambdaTest {
    /**
     * The reducer copies a Loaded state with the given Async as its data.
     */
    private val setData = { s: Any?, a: Any? -> (s as Loaded).copy(data = a as com.airbnb.mvrx.Async<*>) }
    /**
     * Builds a lifecycle owner whose registry starts at the given state.
     */
    private fun owner(state: Lifecycle.State) = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(state) }

    @Test
    fun asyncReducersSetLoadingWithTheOldValueOrSuccess() {
        val state = Loaded(Success("old"))
        // Kind 0 sets Loading and carries the old value read through the lookup, so Success("old")
        // becomes Loading("old").
        assertEquals(Loaded(Loading("old")), MultiLambda(0, setData, StateLookup<Any?> { (it as Loaded).data })(state))
        // Kind 1 sets Success of the captured value.
        assertEquals(Loaded(Success("new")), MultiLambda(1, setData, "new")(state))
    }

    @Test
    fun debugReducerStoresTheFirstCopyAndCatchesMutatedState() {
        // Box has a var, so the view model's own debug check of the state class fails aside.
        val scope = ContextBoundScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })
        val vm = CounterViewModel(ViewModelConfig(true, StateStore(Box(0), scope, EmptyCoroutineContext), scope, EmptyCoroutineContext, ViewModelDefaults.fallback))
        // Kind 2 applies the reducer and stores the result as the current state, so Box(1) becomes
        // Box(2).
        val result = MultiLambda(2, { s: Any? -> Box((s as Box).n + 1) }, vm)(Box(1))
        assertEquals(Box(2), result)
        assertEquals(Box(2), (vm.stateHolder!!.currentState as StateHolderEntry).state)
        (result as Box).n = 7
        // The returned Box was changed to 7 after it was stored, so the next reduction fails with
        // a message that names the class.
        val error = runCatching { MultiLambda(2, { s: Any? -> s }, vm)(Box(1)) }.exceptionOrNull()!!
        assertEquals("Box was mutated. State classes should be immutable.", error.message)
    }

    @Test
    fun navOptionsCopySingleTopAndPopUpToTheRoute() {
        val builder = NavigationBuilder()
        // Both flags true set launchSingleTop and popUpToInclusive, leave saveState off, and pop
        // up by route, which leaves popUpToId at -1.
        MultiLambda(3, NavigationOptions(true, true), "home")(builder)
        assertTrue(builder.launchSingleTop && builder.popUpToInclusive && !builder.popUpToSaveState)
        assertEquals("home" to -1, builder._popUpToRoute to builder.popUpToId)
        val untouched = NavigationBuilder()
        // With both flags false, no pop-up route is set.
        MultiLambda(3, NavigationOptions(false, false), "home")(untouched)
        assertEquals(null, untouched._popUpToRoute)
        // A route of only spaces throws.
        assertEquals("Cannot pop up to an empty route", runCatching { MultiLambda(3, NavigationOptions(true, true), " ")(builder) }.exceptionOrNull()!!.message)
    }

    @Test
    fun lifecycleAndConfigurationRegistrationsAreUndoneByTheirHandles() {
        val owner = owner(Lifecycle.State.CREATED)
        val observers = (owner.lifecycle as LifecycleRegistry).observers
        // Kind 4 adds a PollingObserver to the lifecycle and returns a handle that removes it.
        val handle = MultiLambda(4, PollingViewModel(), owner)(null) as DisposableHandle
        assertTrue(observers.single() is PollingObserver)
        handle.dispose()
        assertTrue(observers.isEmpty())
        val app = RuntimeEnvironment.getApplication()
        var changes = 0
        val callbacks = object : ConfigurationCallbacks() { override fun onConfigurationChanged(newConfig: Configuration) { changes++ } }
        // Kind 12 registers the callbacks on the application. One change is delivered before
        // dispose and none after.
        val registration = MultiLambda(12, app, callbacks)(null) as DisposableHandle
        app.onConfigurationChanged(Configuration())
        registration.dispose()
        app.onConfigurationChanged(Configuration())
        assertEquals(1, changes)
    }

    @Test
    fun animationAndTransitionRegistrationsAreUndoneByTheirHandles() {
        val holder = AnimatableHolder()
        val animation = AnimatableState(holder, 0f, 1f, Converters.FLOAT, AnimationSpecValue(1), "a")
        // Kind 7 adds the animation to the holder and sets running.
        val handles = mutableListOf(MultiLambda(7, holder, animation)(null) as DisposableHandle)
        assertTrue(holder.running.value && holder.animations == listOf(animation))
        val transition = Transition(MutableTransitionState(0))
        val child = Transition(MutableTransitionState(0))
        val state = TransitionAnimationState()
        handles += MultiLambda(9, transition, child)(null) as DisposableHandle
        handles += MultiLambda(11, transition, state)(null) as DisposableHandle
        assertEquals(listOf(child) to listOf(state), transition.childTransitions to transition.animations)
        handles += MultiLambda(10, transition, DeferredAnimation(state))(null) as DisposableHandle
        // The handle from kind 7 reports kind 8; each of the other handles reports the kind of the
        // lambda that made it.
        assertEquals(listOf(8, 9, 11, 10), handles.map { it.kind })
        handles.forEach { it.dispose() }
        assertTrue(holder.animations.isEmpty() && transition.childTransitions.isEmpty() && transition.animations.isEmpty())
    }

    @Test
    fun sizeTransformGivesItsSpecForTheSegmentSizesElseTheDefault() {
        val holder = Holder().apply {
            targetSizes["a"] = mutableStateOf(PackedSize(10))
            targetSizes["b"] = mutableStateOf(PackedSize(30))
        }
        val segment = object : AnimationArgs { override fun initialState() = "a"; override fun targetState() = "b" }
        val transform = SizeTransform { from, to -> SpringSpec(stiffness = (to.packedValue - from.packedValue).toFloat()) }
        // The segment goes from size 10 to size 30, so the transform gives stiffness 20. With no
        // transform, kind 6 returns the default spec.
        assertEquals(SpringSpec(stiffness = 20f), MultiLambda(6, holder, SizeModifierState(mutableStateOf(transform)))(segment))
        assertEquals(defaultAnimationSpec(), MultiLambda(6, holder, SizeModifierState(mutableStateOf(null)))(segment))
    }

    @Test
    fun frameCallbackGetsTheValueAndConvertedVelocity() {
        var got: Pair<Any?, Any?>? = null
        // The callback gets the value 3 and the velocity 1.5 after conversion, which doubles it to
        // 3.
        MultiLambda({ v: Any?, vel: Any? -> got = v to vel }, TwoWayConverter({ it as AnimationVector1D }, { (it as AnimationVector1D).value * 2 }))(AnimationScope(mutableStateOf(3), AnimationVector1D(1.5f)))
        assertEquals(3 to 3f, got)
    }

    @Test
    fun cancellationRemovesTheAwaiterTheRequestAndTheFrameCallback() {
        var frames = 0
        val awaiter = FrameAwaiter { frames++ }
        val scheduler = FrameScheduler().apply { pendingAwaiters.add(awaiter) }
        // Kind 13 removes the awaiter from the scheduler, and kind 19 removes the request from the
        // queue.
        MultiLambda(13, scheduler, awaiter)(null)
        val request = Request()
        val queue = RequestQueue().apply { requests.add(request) }
        MultiLambda(19, queue, request)(null)
        assertTrue(scheduler.pendingAwaiters.isEmpty() && queue.requests.isEmpty())
        val choreographer = Choreographer.getInstance()
        choreographer.postFrameCallback(awaiter)
        // Kind 14 removes the posted frame callback, so idling for a second delivers no frame.
        MultiLambda(14, FrameClock(choreographer), awaiter)(null)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(0, frames)
    }

    @Test
    fun composeViewContentIsSetOnceTheLifecycleIsObservedAndCreated() {
        val set = mutableListOf<Any>()
        val holder = ComposeHolder { set.add(it) }
        val owner = owner(Lifecycle.State.CREATED)
        val calls = mutableListOf<Any?>()
        val content = androidx.compose.runtime.internal.ComposableLambda(1) { c: Any?, changed: Any? -> calls.add(c to changed) }
        // The first call only remembers the content and starts observing the lifecycle; no content
        // is set yet.
        MultiLambda(15, holder, content)(ViewTreeOwners(owner))
        assertTrue(set.isEmpty() && holder.lastContent === content && holder.addedToLifecycle === owner.lifecycle)
        assertEquals(listOf(holder), (owner.lifecycle as LifecycleRegistry).observers)
        // The second call sets the content as a ComposableLambda that passes the composer and the
        // changed value straight to the original.
        MultiLambda(15, holder, content)(ViewTreeOwners(owner))
        (set.single() as androidx.compose.runtime.internal.ComposableLambda)("composer", 0)
        assertEquals(listOf("composer" to 0), calls)
        holder.addedToLifecycle = LifecycleRegistry(Lifecycle.State.INITIALIZED)
        // A holder observing a lifecycle that is only initialized sets nothing more.
        MultiLambda(15, holder, content)(ViewTreeOwners(owner(Lifecycle.State.INITIALIZED)))
        assertEquals(1, set.size)
    }

    @Test
    fun contentIsDrawnBeforeThePath() {
        val path = PathBuilder()
        val args = PainterArgs(0xff0000)
        val scope = DrawScope()
        // Kinds 16 and 17 both draw the content first and then the path with its arguments at
        // alpha 0.
        MultiLambda(16, PainterHolder(path), args)(scope)
        MultiLambda(17, path, args)(scope)
        assertEquals(listOf("content", "path $path $args alpha=0.0", "content", "path $path $args alpha=0.0"), scope.drawn)
    }

    @Test
    fun childIsPlacedAtTheOriginWithThePaddingAsZIndex() {
        val placeable = Placeable().apply { x = 5; y = 5 }
        // Kind 5 places the child at the origin and uses the holder's value 4 as its z-index.
        MultiLambda(5, placeable, ScrollHolder { 4f })(null)
        assertEquals(Triple(0, 0, 4f), Triple(placeable.x, placeable.y, placeable.zIndex))
    }

    @Test
    fun chosenItemClearsTheFlagBeforeTheCallback() {
        val flag = mutableStateOf(true)
        val item = object : ItemValue {}
        var seen: Any? = null
        // Kind 18 clears the flag first, so the callback sees false along with the wrapped item.
        MultiLambda(18, { w: Any? -> seen = w to flag.value }, flag)(item)
        assertEquals(ItemWrapper(item) to false, seen)
    }

    @Test
    fun reversedScrollIsNegatedBothWays() {
        var dispatched = 0L
        val scope = scrolling.ScrollScope { d -> dispatched = d; Offset.scale(0.5f, d) }
        // Reversed logic negates (3, -5) to (-3, 5) before dispatch. The scope halves it to (-1.5,
        // 2.5), and negating that again returns (1.5, -2.5).
        val result = MultiLambda(20, ScrollingLogic(true), scope)(Offset(Offset.pack(3f, -5f))) as Offset
        assertEquals(-3f to 5f, Offset(dispatched).x to Offset(dispatched).y)
        assertEquals(1.5f to -2.5f, result.x to result.y)
    }

    @Test
    fun pendingDeltaIsZeroedBeforeTheCallback() {
        val accumulator = DeltaAccumulator().apply { pendingDelta = 7f }
        var seen: Pair<Float, Float>? = null
        // Kind 21 zeroes the pending delta before it passes the old value 7 to the callback.
        MultiLambda(21, accumulator, { d: Float -> seen = d to accumulator.pendingDelta })(0L)
        assertEquals(7f to 0f, seen)
    }
}
