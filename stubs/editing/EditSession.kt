// Stand-in for Compose's TextFieldPreparedSelection: the text and selection a key command edits.
package editing

import app.textinput.TextFieldValue
import offsets.OffsetMapping
import textinput.KeyboardInputHandler
import textrange.TextLayout

class EditSession(
    value: TextFieldValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val layout: TextLayout?,
    @JvmField val memory: KeyboardInputHandler.SelectionMemory,
) {
    var text: String = value.text
    var selection: Long = value.selection
}
