// Stand-in for Compose animation types: Transition's animation states, the per-frame scope;
// the other names here point at androidx.compose.animation.core and InfiniteTransitionState.
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State

typealias AnimatableState = TransitionAnimation

typealias AnimatableHolder = InfiniteTransitionState

class TransitionAnimationState

class DeferredAnimation(val data: TransitionAnimationState? = null)

typealias Transition = androidx.compose.animation.core.Transition<*>

interface AnimationArgs {
    fun initialState(): Any?
    fun targetState(): Any?
}

class AnimationScope(val valueState: State<Any?>, val velocityVector: AnimationVector)

typealias TwoWayConverter = androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>

typealias FiniteAnimationSpec = androidx.compose.animation.core.FiniteAnimationSpec<*>

typealias SpringSpec = androidx.compose.animation.core.SpringSpec<Any?>

/** Compose animation's decay spec over a float decay (DecayAnimationSpec of a spline decay). */
data class DecaySpec(val decay: splines.SplineDecay)
