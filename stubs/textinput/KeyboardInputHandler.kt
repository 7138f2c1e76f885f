// Stand-in for Compose's TextFieldKeyInput: the field's value and settings, dead-key and column memory, and the
// commands that edit it.
package textinput

import app.textinput.TextFieldValue
import editor.CommitText
import offsets.OffsetMapping
import textrange.TextLayout

/**
 * This holds state only, unlike Compose's TextFieldKeyInput, which also has a process method that
 * turns key events into commands.
 */
class KeyboardInputHandler(
    var value: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val keyMapping: KeyMapping,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val layoutState: LayoutState,
) {
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    @JvmField val selectionMemory = SelectionMemory()
    @JvmField var inputSession: InputSession? = null

    fun applyCommands(commands: List<CommitText>) {
        onValueChange(commands.fold(value) { v, c -> c.applyTo(v) })
    }

    class DeadKeyCombiner {
        var pendingDeadChar: Int? = null
    }

    class SelectionMemory {
        var cachedColumn: Int? = null
    }

    class InputSession {
        var needsRestart = false
    }

    class LayoutState(private val layout: TextLayout?) {
        fun currentLayout(): TextLayout? = layout
    }
}
