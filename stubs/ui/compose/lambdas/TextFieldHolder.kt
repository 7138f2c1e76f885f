// Stand-in for the text field's keyboard-actions holder (onImeAction).
package ui.compose.lambdas

import editing.ImeActionCode

class TextFieldHolder(val onImeAction: (ImeActionCode) -> Unit)
