// Stand-in for a Compose dispose handle merged by kind: 7 removes a back-press callback.
package app.screen

import androidx.compose.runtime.DisposableEffectResult

class ActionAdapter(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 7) (target as androidx.activity.OnBackPressedCallback).remove()
    }
}
