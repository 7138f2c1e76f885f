// Stand-ins for Compose's TextFieldValue (text and packed selection) and CommitTextCommand.
package editor

import packing.RangePacking

data class EditorValue(val text: String, val selection: Long) {
    companion object {
        // copy$default: a set mask bit keeps the value's own text (1) or selection (2); bit 4 is the composition.
        @JvmStatic
        fun copy(v: EditorValue, text: String, selection: Long, mask: Int) =
            EditorValue(if (mask and 1 != 0) v.text else text, if (mask and 2 != 0) v.selection else selection)
    }
}

class CommitText(@JvmField val text: String, @JvmField val newCursorPosition: Int) {
    // Replaces the selection with the text and puts the cursor after it.
    fun applyTo(value: EditorValue): EditorValue {
        val a = (value.selection ushr 32).toInt()
        val b = value.selection.toInt()
        val start = minOf(a, b)
        val cursor = start + text.length
        return EditorValue(value.text.replaceRange(start, maxOf(a, b), text), RangePacking.pack(cursor, cursor))
    }
}
