// Shrunk name of Compose UI's FocusManager (the value of platform.UiLocals.focusManager).
package focus

typealias FocusController = androidx.compose.ui.platform.FocusManager
