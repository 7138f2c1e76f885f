// Stand-in for Compose UI's semantics Role (shrunk name); built with a target it is also a merged DisposableEffect
// body (kind 7: a lazy item's effect, with nothing to dispose).
package A8

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

data class D_2(val value: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    constructor(target: Any?, kind: Int) : this(kind)

    override fun invoke(scope: DisposableEffectScope) = scope.onDispose {}
}
