// Stand-in: the shrunk code's names for Compose's MutableState and DisposableEffectScope.
package app.runtime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
