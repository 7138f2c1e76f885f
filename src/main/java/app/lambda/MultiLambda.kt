/*
 * Runs one of many small bodies from a single Function1. The constructor fixes kind, receiver and
 * argument, and each invoke call casts those captured values, plus its one parameter where needed,
 * to the types its branch expects. The branches cover several jobs: state reducers that wrap
 * values in Loading or Success, a reducer purity check, navigation option setup, and lifecycle and
 * configuration registrations that return a DisposableHandle. Others handle animation and
 * transition bookkeeping, drawing, frame callback removal and scroll dispatch. A kind that does
 * not match its captured values fails at the first cast that does not fit.
 */
package app.lambda

import android.content.Context
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.AnimatableHolder
import animation.AnimatableState
import animation.AnimationArgs
import animation.AnimationScope
import animation.DeferredAnimation
import animation.FiniteAnimationSpec
import animation.Transition
import animation.TransitionAnimationState
import animation.TwoWayConverter
import canvas.ContentDrawScope
import com.airbnb.mvrx.MavericksState
import com.google.android.gms.common.api.internal.defaultAnimationSpec
import composable.ComposableLambda
import composition.composableLambda
import app.boxwithconstraints.DisposableHandle
import drawing.DrawScope
import geometry.Offset
import graphics.PainterArgs
import graphics.PainterHolder
import graphics.PathBuilder
import input.RequestQueue
import items.ItemValue
import items.ItemWrapper
import layout.Placeable
import layout.PlacementScope
import lookup.StateLookup
import navigation.NavigationBuilder
import platform.ComposeHolder
import platform.ConfigurationCallbacks
import platform.ContentWrapper
import platform.FrameScheduler
import platform.ViewTreeOwners
import polling.PollingObserver
import polling.PollingViewModel
import routes.NavigationOptions
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.MutableState
import runtime.State
import scrolling.DeltaAccumulator
import scrolling.Request
import scrolling.ScrollScope
import scrolling.ScrollingLogic
import transitions.Holder
import transitions.ScrollHolder
import transitions.SizeModifierState
import transitions.SizeTransform
import unit.PackedSize

/**
 * One function object for many small lambdas; [kind] selects the body,
 * [receiver] and [argument] are the values it captured.
 */
class MultiLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Branches 4, 5, 7, 9 to 14 and 19 ignore p1 and act only on receiver and argument; the others
     * read the caller's value from p1.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as MavericksState
            // The captured property looks up the current Async in the state, and its invoked value
            // is wrapped in Loading. If the property or the Async is null, the result is
            // Loading(null).
            val property = argument as StateLookup<Any?>?
            val mapped = (property?.get(state) as Async?)?.invoke()
            val loading = Loading(mapped)
            (receiver as Function2<Any?, Any?, Any?>).invoke(state, loading) as MavericksState
        }
        1 -> {
            val state = p1 as MavericksState
            // The captured argument is wrapped in Success, and the two-argument reducer builds the
            // next state from the current state and that wrapper.
            val success = Success(argument)
            (receiver as Function2<Any?, Any?, Any?>).invoke(state, success) as MavericksState
        }
        2 -> {
            val state = p1 as MavericksState
            // The reducer runs twice on the same input. A pure reducer whose state has proper
            // equals gives equal copies, so any difference shows hidden mutation or
            // nondeterminism.
            val copy1 = (receiver as Function1<Any?, Any?>).invoke(state) as MavericksState
            val copy2 = (receiver as Function1<Any?, Any?>).invoke(state) as MavericksState
            val viewModel = argument as StateViewModel

            if (copy1 != copy2) {
                // Declared fields are scanned in order, with isAccessible set so private ones can
                // be read, and the first field whose two values differ is reported. A field that
                // throws on get counts as equal.
                val declaredFields = copy1.javaClass.declaredFields.asSequence()
                val differingField = declaredFields
                    .onEach { it.isAccessible = true }
                    .firstOrNull {
                        try {
                            it.get(copy1) != it.get(copy2)
                        } catch (t: Throwable) {
                            false
                        }
                    }

                // If the copies differ but no declared field does, the message prints both whole
                // states instead of one field.
                if (differingField != null) {
                    val fieldName = differingField.name
                    val before = differingField.get(copy1)
                    val after = differingField.get(copy2)

                    throw IllegalArgumentException(
                        "Impure reducer set on " +
                            "${viewModel.javaClass.simpleName}! " +
                            "$fieldName changed from $before to $after. " +
                            "Ensure that your state properties properly implement hashCode."
                    )
                } else {
                    throw IllegalArgumentException(
                        "Impure reducer set on ${viewModel.javaClass.simpleName}! " +
                            "Differing states were provided by the same reducer." +
                            "Ensure that your state properties properly implement hashCode." +
                            " First state: $copy1 -> Second state: $copy2"
                    )
                }
            }

            // The entry saved at the previous reduce keeps the hash of its state. A different hash
            // now means that stored object was changed in place after it was saved.
            val stateHolder = viewModel.stateHolder
            if (stateHolder != null) {
                val stateAtReduce = stateHolder.currentState as StateHolderEntry
                val hashCode = stateAtReduce.state.hashCode()
                if (stateAtReduce.originalHash != hashCode)
                    throw IllegalArgumentException(
                        "${stateAtReduce.state.javaClass.simpleName} was mutated. State classes should be immutable."
                    )
                // Only copy1 is stored and returned; copy2 serves only the comparison.
                stateHolder.currentState = StateHolderEntry(copy1)
            }
            copy1
        }

        3 -> {
            val builder = p1 as NavigationBuilder
            val options = receiver as NavigationOptions
            // launchSingleTop is always copied. The pop-up settings change only when a route is
            // given and popUpEnabled is true.
            builder.launchSingleTop = options.launchSingleTop
            argument.let { arg ->
                val route = arg as String?
                val popUpEnabled = options.popUpEnabled
                if (route != null && popUpEnabled) {
                    // A blank route, for example one of only spaces, fails here with
                    // IllegalArgumentException before the builder is touched.
                    require(!route.isBlank()) { "Cannot pop up to an empty route" }
                    builder._popUpToRoute = route
                    // The id is set to -1 together with the route, and the popped entry is
                    // included without saving its state.
                    builder.popUpToId = -1
                    builder.popUpToInclusive = true
                    builder.popUpToSaveState = false
                }
            }
            Unit
        }

        4 -> {
            // A PollingObserver for the view model is added to the owner's lifecycle. The handle
            // of kind 7 keeps the owner and the observer.
            val viewModel = receiver as PollingViewModel
            val observer = PollingObserver(viewModel)
            val owner = argument as LifecycleOwner
            owner.lifecycle.addObserver(observer)

            DisposableHandle(7, argument, observer)
        }

        5 -> {
            val scrollHolder = argument as ScrollHolder
            // The holder's padding, read as a float, is passed as the last placement argument,
            // while x and y stay at 0.
            val horizontalPadding = scrollHolder.padding.floatValue()
            val placeable = receiver as Placeable
            PlacementScope.place(placeable, 0, 0, horizontalPadding)
            Unit
        }

        6 -> {
            val segment = p1 as AnimationArgs
            val holder = receiver as Holder
            val data = holder.targetSizes
            // Packed sizes are looked up for the segment's initial and target states. A state with
            // no recorded size falls back to packed value 0L.
            val value1 = data[segment.initialState()] as State<PackedSize>?
            val packedValue1 = if (value1 != null) value1.value.packedValue else 0L
            val state2 = data[segment.targetState()] as State<PackedSize>?
            val packedValue2 = if (state2 != null) state2.value.packedValue else 0L

            val sizeState = argument as SizeModifierState
            // If a SizeTransform is set, its spec function gets both sizes. When no transform is
            // set, or it returns null, defaultAnimationSpec() is used.
            val transform = sizeState.sizeTransformState.value as SizeTransform?
            (transform?.let {
                it.sizeAnimationSpec.invoke(PackedSize(packedValue1), PackedSize(packedValue2)) as FiniteAnimationSpec?
            }) ?: defaultAnimationSpec()
        }

        7 -> {
            val holder = receiver as AnimatableHolder
            val animation = argument as AnimatableState
            // The animation is added and the holder is marked running; the handle of kind 8 keeps
            // the holder and the animation.
            holder.animations.add(animation)
            holder.running.value = true
            DisposableHandle(8, holder, animation)
        }

        8 -> {
            val scope = p1 as AnimationScope
            // The current value, together with the velocity converted from vector form by the
            // captured converter, goes to the two-argument receiver callback.
            val value = scope.valueState.value
            val converted = (argument as TwoWayConverter).convertFromVector.invoke(scope.velocityVector)
            (receiver as Function2<Any?, Any?, Any?>).invoke(value, converted)
            Unit
        }

        9 -> {
            val transition = receiver as Transition
            val child = argument as Transition
            // The child is added to the parent's childTransitions, and the handle of kind 9 keeps
            // both.
            transition.childTransitions.add(child)
            DisposableHandle(9, transition, child)
        }

        10 -> {
            val transition = receiver as Transition
            val animation = argument as DeferredAnimation
            // Unlike kinds 9 and 11, nothing is added to the transition here; only the handle of
            // kind 10 is built.
            DisposableHandle(10, transition, animation)
        }

        11 -> {
            val transition = receiver as Transition
            val animation = argument as TransitionAnimationState
            transition.animations.add(animation)
            DisposableHandle(11, transition, animation)
        }

        12 -> {
            val context = receiver as Context
            val applicationContext = context.applicationContext
            val callbacks = argument as ConfigurationCallbacks
            // The callbacks are registered on the application context obtained from the given
            // context, and the handle of kind 12 keeps the original context and the callbacks.
            applicationContext.registerComponentCallbacks(callbacks)
            DisposableHandle(12, context, callbacks)
        }

        13 -> {
            val scheduler = receiver as FrameScheduler
            val awaiter = argument as FrameAwaiter
            // The removal runs while holding scheduler.lock, so it is serialized with any other
            // block synchronized on that lock.
            synchronized(scheduler.lock) {
                scheduler.pendingAwaiters.remove(awaiter)
            }
            Unit
        }

        14 -> {
            // The clock stores its choreographer untyped, so it is cast before the awaiter is
            // removed as a frame callback.
            val frameClock = receiver as FrameClock
            (frameClock.choreographer as Choreographer).removeFrameCallback(argument as FrameAwaiter)
            Unit
        }

        15 -> {
            val owners = p1 as ViewTreeOwners
            val holder = receiver as ComposeHolder
            // A disposed holder ignores new owners and content entirely.
            if (!holder.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle

                // On the first call the lifecycle is only observed and no content is set here. On
                // later calls content is set directly once the lifecycle is at least CREATED;
                // below that, only lastContent changes.
                val shouldListenLifecycle = holder.addedToLifecycle == null

                val content = argument as ComposableLambda
                // lastContent is updated before the when, so it holds the newest content whichever
                // branch runs.
                holder.lastContent = content
                when {
                    shouldListenLifecycle -> {
                        holder.addedToLifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    }
                    lifecycle.currentState >= Lifecycle.State.CREATED -> {
                        holder.original.setContent(
                            composableLambda(-2000640158, ContentWrapper(holder, content, 1), true)
                        )
                    }
                }
            }
            Unit
        }

        16 -> {
            val scope = p1 as DrawScope
            // The node's own content is drawn first, so the path is painted on top of it.
            scope.drawContent()
            val painterHolder = receiver as PainterHolder
            val path = painterHolder.path
            val brush = argument as PainterArgs
            ContentDrawScope.drawPath(scope, path, brush, 0f, null, 60)
            Unit
        }

        17 -> {
            val scope = p1 as DrawScope
            scope.drawContent()
            // Same as kind 16, except the path comes directly from the receiver instead of from a
            // PainterHolder.
            val path = receiver as PathBuilder
            val brush = argument as PainterArgs
            ContentDrawScope.drawPath(scope, path, brush, 0f, null, 60)
            Unit
        }

        18 -> {
            val item = p1 as ItemValue
            val flag = argument as MutableState<Boolean>
            // The flag is cleared before the callback runs, so the callback already sees it as
            // false.
            flag.value = false
            (receiver as Function1<Any?, Any?>).invoke(ItemWrapper(item))
            Unit
        }

        19 -> {
            val queue = receiver as RequestQueue
            // The captured request is taken out of the queue's requests.
            queue.requests.remove(argument as Request)
            Unit
        }

        20 -> {
            val delta = (p1 as Offset).packedValue
            val scrollingLogic = receiver as ScrollingLogic

            // With reverseDirection, the offset is scaled by -1 on the way in and again on the way
            // out. For example, a delta of (10, 0) is dispatched as (-10, 0), and a consumed (-4,
            // 0) is returned as (4, 0).
            fun reverseOffsetIfNeeded(offset: Long): Long =
                if (scrollingLogic.reverseDirection) Offset.scale(-1.0f, offset) else offset

            val reversedStartOffset = reverseOffsetIfNeeded(delta)
            val consumed = scrollingLogic.dispatchScroll(argument as ScrollScope, reversedStartOffset, 2)
            val correctedOffset = reverseOffsetIfNeeded(consumed)
            Offset(correctedOffset)
        }

        else -> {
            (p1 as Number).toLong()
            // The pending delta is read and reset to 0 before the consumer is called, so each
            // delta is delivered once. For example, a pending 3.5 gives invoke(3.5) and leaves 0.
            val accumulator = receiver as DeltaAccumulator
            val value = accumulator.pendingDelta
            accumulator.pendingDelta = 0.0f
            (argument as Function1<Float, Unit>).invoke(value)
            Unit
        }
    }

    /**
     * Builds kind 8, the branch that forwards the current value and the converted velocity to
     * block.
     */
    constructor(block: Function2<*, *, *>, converter: TwoWayConverter) : this(8, block, converter)

}
