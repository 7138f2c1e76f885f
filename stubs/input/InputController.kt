// Stand-in for a form field's input controller: filters typed text to its allowed characters and keeps focus events.
package input

import events.InputEvent

class InputController(private val allowed: (Char) -> Boolean) {
    var text = ""
        private set
    var focused = false
        private set

    fun filterText(text: String): String = text.filter(allowed)

    fun applyText(text: String?): String = filterText(text.orEmpty()).also { this.text = it }

    fun handleEvent(event: InputEvent) {
        focused = event.focused
    }
}
