// Stand-in for Compose animation's enter/exit transitions (androidx.compose.animation): the data each one
// carries (fade, scale, size change, slide) and the AnimatedVisibility scope.
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize
import app.unit.IntOffset

/**
 * AnimatedVisibilityScope below is empty here, while Compose's scope also exposes the transition
 * that drives the visibility.
 */
enum class EnterExitState { PreEnter, Visible, PostExit }

interface AnimatedVisibilityScope

data class Fade(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>)
data class Scale(val scale: Float, val transformOrigin: TransformOrigin, val animationSpec: FiniteAnimationSpec<Float>)
data class ChangeSize(val name: String, val animationSpec: FiniteAnimationSpec<IntSize>)
data class Slide(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

data class TransitionData(val fade: Fade? = null, val scale: Scale? = null, val changeSize: ChangeSize? = null, val slide: Slide? = null) {
    operator fun plus(other: TransitionData) =
        TransitionData(fade ?: other.fade, scale ?: other.scale, changeSize ?: other.changeSize, slide ?: other.slide)
}

class EnterTransition(val data: TransitionData) {
    operator fun plus(other: EnterTransition) = EnterTransition(data + other.data)
}

class ExitTransition(val data: TransitionData) {
    operator fun plus(other: ExitTransition) = ExitTransition(data + other.data)
}

/**
 * The default spring here is stiffness 1500f, while Compose's fadeIn and fadeOut default to
 * Spring.StiffnessMediumLow, which is 400f.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = 1500f), initialAlpha: Float = 0f) =
    EnterTransition(TransitionData(fade = Fade(initialAlpha, animationSpec)))

fun fadeOut(animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = 1500f), targetAlpha: Float = 0f) =
    ExitTransition(TransitionData(fade = Fade(targetAlpha, animationSpec)))

private fun sizeSpec(): FiniteAnimationSpec<IntSize> = spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))

/**
 * These size changes take no alignment, clip flag or start or end size function, as Compose's do;
 * only a name and the spec are kept.
 */
fun expandHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    EnterTransition(TransitionData(changeSize = ChangeSize("expandHorizontally", animationSpec)))

fun expandVertically(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    EnterTransition(TransitionData(changeSize = ChangeSize("expandVertically", animationSpec)))

fun expandIn(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    EnterTransition(TransitionData(changeSize = ChangeSize("expandIn", animationSpec)))

fun shrinkHorizontally(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    ExitTransition(TransitionData(changeSize = ChangeSize("shrinkHorizontally", animationSpec)))

fun shrinkVertically(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    ExitTransition(TransitionData(changeSize = ChangeSize("shrinkVertically", animationSpec)))

fun shrinkOut(animationSpec: FiniteAnimationSpec<IntSize> = sizeSpec()) =
    ExitTransition(TransitionData(changeSize = ChangeSize("shrinkOut", animationSpec)))
