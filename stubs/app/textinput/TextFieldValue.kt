// Stand-in for Compose's TextFieldValue (the text and its selection, packed start and end) and TextInputSession.
package app.textinput

import app.text.AnnotatedString

data class TextFieldValue(val annotatedString: AnnotatedString, val selection: Long = 0L)

// Compose's TextInputSession (named TextFileRef here): the IME's view of the field; a new value replaces the old.
class TextFileRef {
    var state: TextFieldValue? = null
        private set

    fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        state = newValue
    }
}

// Compose's OffsetMapping: original text offsets to transformed ones.
fun interface OffsetMapper {
    fun originalToTransformed(offset: Int): Int
}
