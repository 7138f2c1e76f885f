// Stand-in for Compose's Animatable as read here: its current value as state.
package app.animation

import androidx.compose.runtime.State

class AnimatableState(val animatedValue: State<Any?>)
