// Stand-in for a form field's focus event.
package events

data class InputEvent(val focused: Boolean)
