// Stand-in for Compose's TextFieldState: the keyboard-actions holder (onImeAction), and as the draw pass reads it,
// the latest layout (if any) and the selection paint.
package ui.compose.lambdas

import app.text.TextLayoutResult
import editing.ImeActionCode

class TextFieldHolder(val onImeAction: (ImeActionCode) -> Unit = {}, var selectionPaint: Any? = null) {
    class LayoutHolder(val value: TextLayoutResult)

    var layout: LayoutHolder? = null

    fun layoutResult(): LayoutHolder? = layout
}
