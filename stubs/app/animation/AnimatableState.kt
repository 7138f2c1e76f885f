// Stand-in: another name for Compose's Animatable (androidx.compose.animation.core.Animatable).
package app.animation

typealias AnimatableState = androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>
