// Shrunk name of Compose UI's SoftwareKeyboardController (the value of platform.UiLocals.LOCAL_TEXT_INPUT).
package textinput

typealias TextInputController = androidx.compose.ui.platform.SoftwareKeyboardController
