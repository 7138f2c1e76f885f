// Stand-in for Compose UI's focus manager and keyboard controller locals (androidx.compose.ui.platform) and
// NoInspectorInfo.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

val NoInspectorInfo: Any? = null

class FocusManager {
    var cleared = 0
        private set

    fun clearFocus(force: Boolean = false) {
        cleared++
    }
}

class SoftwareKeyboardController {
    var visible = true
        private set

    fun hide() {
        visible = false
    }
}

val LocalFocusManager = staticCompositionLocalOf { FocusManager() }
val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { SoftwareKeyboardController() }
