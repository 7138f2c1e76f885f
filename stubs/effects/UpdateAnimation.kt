// Stand-in for animateValue's SideEffect block (Compose animation): new values or spec reach the running animation.
package effects

import animation.AnimationSpecValue
import animation.TransitionAnimation

class UpdateAnimation(
    private val initialValue: Any?, private val animation: TransitionAnimation, private val targetValue: Any?,
    private val animationSpec: AnimationSpecValue, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (initialValue != animation.initialValue || targetValue != animation.targetValue || animationSpec != animation.animationSpec) {
            animation.updateValues(initialValue, targetValue, animationSpec)
        }
    }
}
