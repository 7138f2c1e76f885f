// Stand-in for Compose foundation's merged DisposableEffect lambdas; kind 6 is LazySaveableStateHolder's: a composed key
// leaves the holder's keys and comes back when it is disposed.
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class EffectLambda(private val kind: Int, private val holder: Any?, private val key: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val keys = (holder as app.screen.SaveableStateHolder).keys
        keys.remove(key)
        return scope.onDispose { keys.add(key!!) }
    }
}
