// Stand-in for Compose animation's InfiniteTransition (also AnimatableHolder), its TransitionAnimationState (also
// AnimatableState), the Float TwoWayConverter (ValueConverter) and InfiniteRepeatableSpec under shrunk names. No
// frame clock runs here: an animation's value is read from the time since its transition started running.
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias ValueConverter = androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector1D>

object Converters {
    @JvmField val FLOAT = ValueConverter({ AnimationVector1D((it as Number).toFloat()) }, { it.value })
}

/** infiniteRepeatable(tween(durationMillis), Reverse when [reverse], else Restart). */
data class AnimationSpecValue(val durationMillis: Int, val reverse: Boolean = false)

class InfiniteTransitionState(val label: String = "InfiniteTransition") {
    val animations = ArrayList<TransitionAnimation>()
    val running: MutableState<Boolean> = mutableStateOf(false)
    private var startNanos = -1L

    /**
     * Unlike Compose's InfiniteTransition.run, which drives its animations every frame, this stub
     * ignores both arguments and only records the start time on its first call.
     */
    fun run(changed: Int, composer: Composer) {
        if (startNanos < 0) startNanos = System.nanoTime()
    }

    fun playTimeMillis() = if (startNanos < 0) 0L else (System.nanoTime() - startNanos) / 1_000_000

    fun addAnimation(animation: TransitionAnimation) = animations.add(animation)
    fun removeAnimation(animation: TransitionAnimation) = animations.remove(animation)
}

class TransitionAnimation(
    val transition: InfiniteTransitionState, initialValue: Any?, targetValue: Any?, val converter: ValueConverter,
    animationSpec: AnimationSpecValue, val label: String,
) {
    var initialValue = initialValue
        private set
    var targetValue = targetValue
        private set
    var animationSpec = animationSpec
        private set

    fun updateValues(initialValue: Any?, targetValue: Any?, animationSpec: AnimationSpecValue) {
        this.initialValue = initialValue; this.targetValue = targetValue; this.animationSpec = animationSpec
    }

    val value: Any?
        get() {
            val duration = animationSpec.durationMillis.coerceAtLeast(1)
            val time = transition.playTimeMillis()
            var fraction = (time % duration).toFloat() / duration
            if (animationSpec.reverse && (time / duration) % 2 == 1L) fraction = 1f - fraction
            val from = converter.convertToVector(initialValue).value
            // This interpolates linearly, unlike Compose's tween, whose default easing is
            // FastOutSlowIn.
            return converter.convertFromVector(AnimationVector1D(from + (converter.convertToVector(targetValue).value - from) * fraction))
        }
}
