// Stand-in for Compose's text-field KeyMapping; commands are KeyCommand ordinals + 1, 0 for none.
package textinput

import android.view.KeyEvent
import keyinput.KeyEvents

interface KeyMapping {
    fun translateKeyEvent(event: KeyEvent): Int

    fun commandFor(event: KeyEvent): Int = translateKeyEvent(event)
}

object MappedKeys {
    @JvmField val directionLeft = key(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val directionRight = key(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val directionUp = key(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val directionDown = key(KeyEvent.KEYCODE_DPAD_DOWN)
    @JvmField val keyH = key(KeyEvent.KEYCODE_H)
    @JvmField val delete = key(KeyEvent.KEYCODE_FORWARD_DEL)
    @JvmField val backspace = key(KeyEvent.KEYCODE_DEL)
    @JvmField val backslash = key(KeyEvent.KEYCODE_BACKSLASH)
    @JvmField val moveHome = key(KeyEvent.KEYCODE_MOVE_HOME)
    @JvmField val moveEnd = key(KeyEvent.KEYCODE_MOVE_END)

    private fun key(code: Int) = code.toLong() shl 32
}

/** The common mapping: plain moves and deletes, Shift selects, Ctrl copies, pastes, cuts, selects all, undoes. */
object DefaultKeyMapping : KeyMapping {
    override fun translateKeyEvent(event: KeyEvent): Int {
        val key = KeyEvents.keyOf(event)
        // Ctrl with any key but C, V, X, A or Z yields 0 here, while Compose maps Ctrl with arrows
        // and Backspace to word moves and deletes.
        if (event.isCtrlPressed) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_C -> 17
                KeyEvent.KEYCODE_V -> 18
                KeyEvent.KEYCODE_X -> 19
                KeyEvent.KEYCODE_A -> 34
                KeyEvent.KEYCODE_Z -> if (event.isShiftPressed) 47 else 46
                else -> 0
            }
        }
        // Shift with Home or End gives 0 here, while Compose selects to the line start or end.
        if (event.isShiftPressed) {
            return when (key) {
                MappedKeys.directionLeft -> 26
                MappedKeys.directionRight -> 27
                MappedKeys.directionUp -> 28
                MappedKeys.directionDown -> 29
                else -> 0
            }
        }
        return when (key) {
            MappedKeys.directionLeft -> 1
            MappedKeys.directionRight -> 2
            MappedKeys.directionUp -> 11
            MappedKeys.directionDown -> 12
            MappedKeys.moveHome -> 7
            MappedKeys.moveEnd -> 8
            MappedKeys.backspace -> 20
            MappedKeys.delete -> 21
            else -> when (event.keyCode) {
                KeyEvent.KEYCODE_ENTER -> 44
                KeyEvent.KEYCODE_TAB -> 45
                else -> 0
            }
        }
    }
}

/** Which selection handle is dragged. */
enum class HandleKind { Cursor, SelectionStart, SelectionEnd }
