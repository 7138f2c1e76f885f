// Stand-in for animateValue's DisposableEffect block (Compose animation): the animation joins its infinite
// transition and leaves it on dispose.
package state

import animation.InfiniteTransitionState
import animation.TransitionAnimation
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DisposeAction(private val kind: Int, private val transition: InfiniteTransitionState, private val animation: TransitionAnimation) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        transition.addAnimation(animation)
        return scope.onDispose { transition.removeAnimation(animation) }
    }
}
