// Stand-in for Compose's TextFieldValue (the text, its selection and composition as packed start and end; also
// editing.EditValue) and TextInputSession.
package app.textinput

import app.text.AnnotatedString

data class TextFieldValue(val annotatedString: AnnotatedString, val selection: Long = 0L, val composition: Long? = null) {
    constructor(text: String, selection: Long, composition: Long? = null) : this(AnnotatedString(text), selection, composition)

    val text: String get() = annotatedString.text

    companion object {
        // copy$default: a set mask bit keeps the value's own text (1) or selection (2); bit 4 is the composition.
        @JvmStatic
        fun copy(v: TextFieldValue, text: String, selection: Long, mask: Int) =
            TextFieldValue(if (mask and 1 != 0) v.text else text, if (mask and 2 != 0) v.selection else selection)
    }
}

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
