// Stand-in for Compose animation's AnimatedEnterExit internals: its scope, measure policy and defaults.
package enterexit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasurePolicy

class EnterExitScope(val transition: Transition<EnterExitState>) : AnimatedVisibilityScope

/**
 * Measures nothing, unlike Compose's policy, which sizes the layout to its largest child.
 */
class EnterExitMeasurePolicy(val scope: EnterExitScope) : MeasurePolicy

object AnimationDefaults {
    val fullAlpha: State<Float> = object : State<Float> { override val value = 1f }
    val transformOriginConverter = TwoWayConverter<TransformOrigin, AnimationVector2D>(
        { AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) })
}
