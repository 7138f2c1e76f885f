// Stand-in for Compose's TextFieldPreparedSelection: the text and selection a key command edits.
package editing

import editor.EditorValue
import offsets.OffsetMapping
import textinput.KeyboardInputHandler
import textrange.TextLayout

class EditSession(
    value: EditorValue,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val layout: TextLayout?,
    @JvmField val memory: KeyboardInputHandler.SelectionMemory,
) {
    var text: String = value.text
    var selection: Long = value.selection
}
