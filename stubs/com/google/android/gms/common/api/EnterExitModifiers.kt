// Stand-in for Compose animation's internal slideInOut / shrinkExpand modifiers: named elements recording the
// child transition's target and the size change in force.
package com.google.android.gms.common.api

import androidx.compose.animation.ChangeSize
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

fun Modifier.slideInOut(transition: Transition<EnterExitState>, slideIn: State<*>, slideOut: State<*>): Modifier =
    if (slideIn.value == null && slideOut.value == null) this else then(Modifier.Element("slide", transition.targetState))

fun Modifier.shrinkExpand(transition: Transition<EnterExitState>, expand: State<ChangeSize?>, shrink: State<ChangeSize?>): Modifier {
    val change = if (transition.targetState == EnterExitState.PostExit) shrink.value else expand.value
    return if (change == null) this else then(Modifier.Element(change.name, transition.targetState))
}
