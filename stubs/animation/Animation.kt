// Stand-in for Compose animation types: the infinite-transition holder (animations, running), Transition (child
// transitions, animations), its segment, the per-frame scope, the vector converter and spring specs.
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimatableState

class AnimatableHolder {
    val animations = ArrayList<AnimatableState>()
    val running: MutableState<Boolean> = mutableStateOf(false)
}

class TransitionAnimationState

class DeferredAnimation(val data: TransitionAnimationState? = null)

class Transition {
    val childTransitions = ArrayList<Transition>()
    val animations = ArrayList<TransitionAnimationState>()
}

interface AnimationArgs {
    fun initialState(): Any?
    fun targetState(): Any?
}

class AnimationScope(val valueState: State<Any?>, val velocityVector: Any?)

class TwoWayConverter(val convertToVector: (Any?) -> Any?, val convertFromVector: (Any?) -> Any?)

interface FiniteAnimationSpec

data class SpringSpec(val dampingRatio: Float = 1f, val stiffness: Float = 1500f) : FiniteAnimationSpec

// Compose's Animatable as seen through its current-value state.
class AnimatedValue(val state: State<Any?>)

/** Compose animation's decay spec over a float decay (DecayAnimationSpec of a spline decay). */
data class DecaySpec(val decay: splines.SplineDecay)
