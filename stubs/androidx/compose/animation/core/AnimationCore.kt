// Stand-in for Compose animation-core (androidx.compose.animation.core): a Transition whose state jumps to its
// target, an Animatable holding its value, spring specs and the Float vector converter. animation.Transition,
// animation.SpringSpec, animation.FiniteAnimationSpec, app.animation.AnimatableState,
// animation.TwoWayConverter and animation.ValueConverter are other names for them.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>

data class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: T? = null) : FiniteAnimationSpec<T>

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

open class AnimationVector
class AnimationVector1D(val value: Float) : AnimationVector()

class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it) }, { it.value })

// Shrunk callers read its current value as state (animatedValue, state).
class Animatable<T, V : AnimationVector>(val animatedValue: MutableState<T>, val typeConverter: TwoWayConverter<T, V>? = null, val visibilityThreshold: T? = null) {
    constructor(initialValue: T, typeConverter: TwoWayConverter<T, V>, visibilityThreshold: T? = null) : this(mutableStateOf(initialValue), typeConverter, visibilityThreshold)

    val state: State<T> get() = animatedValue
    val value: T get() = state.value
    var targetValue: T = animatedValue.value
        private set

    // No frames run here: the value lands on the target at once.
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null) {
        this.targetValue = targetValue
        animatedValue.value = targetValue
    }

    suspend fun snapTo(targetValue: T) = animateTo(targetValue)
}

class MutableTransitionState<S>(initialState: S) {
    private val current = mutableStateOf(initialState)
    var currentState: S
        get() = current.value
        internal set(v) { current.value = v }
    var targetState: S = initialState
}

class Transition<S>(private val transitionState: MutableTransitionState<S>, val label: String? = null) {
    class Segment<S>(val initialState: S, val targetState: S)

    private val target = mutableStateOf(transitionState.currentState)
    val currentState: S get() = transitionState.currentState
    val targetState: S get() = target.value
    var isSeeking = false
    var segment = Segment(currentState, currentState)
        private set
    val transitions = ArrayList<Transition<*>>()
    val childTransitions get() = transitions
    /**
     * Nothing in this stub adds to animations: createTransitionAnimation keeps its own state,
     * whereas Compose registers each transition animation with its transition.
     */
    val animations = ArrayList<animation.TransitionAnimationState>()

    fun addTransition(child: Transition<*>) = transitions.add(child)
    fun removeTransition(child: Transition<*>) = transitions.remove(child)

    /** The state jumps to the target: the segment keeps where it came from. */
    fun updateTarget(targetState: S) {
        // Compose changes only the target here and moves currentState once the animations finish;
        // this stub also sets currentState and records the segment at once.
        if (targetState == this.targetState && targetState == currentState) return
        segment = Segment(currentState, targetState)
        transitionState.targetState = targetState
        target.value = targetState
        transitionState.currentState = targetState
    }

    fun seek(initialState: S, targetState: S) {
        isSeeking = true
        segment = Segment(initialState, targetState)
        transitionState.currentState = initialState
        target.value = targetState
    }
}

/** The animated value sits at the target state's value. */
@Composable
fun <S, T, V : AnimationVector> Transition<S>.createTransitionAnimation(
    initialValue: T,
    targetValue: T,
    animationSpec: FiniteAnimationSpec<T>,
    typeConverter: TwoWayConverter<T, V>,
    label: String
): State<T> = remember(this) { mutableStateOf(targetValue) }.apply { value = targetValue }

@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> {
    val transition = remember { Transition(MutableTransitionState(targetState), label) }
    transition.updateTarget(targetState)
    return transition
}

class AnimationVector2D(val v1: Float, val v2: Float) : AnimationVector()
