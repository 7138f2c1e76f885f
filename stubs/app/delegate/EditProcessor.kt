// Stand-in for Compose's EditProcessor: keeps the field value and applies edit commands to it in order.
package app.delegate

import app.textinput.TextFieldValue

class EditProcessor(var value: TextFieldValue) {
    fun interface EditCommand {
        fun applyTo(value: TextFieldValue): TextFieldValue
    }

    fun applyCommands(commands: List<*>): TextFieldValue {
        for (command in commands) value = (command as EditCommand).applyTo(value)
        return value
    }
}
