// Stand-ins for Compose's CommitTextCommand; EditorValue is Compose's TextFieldValue (app.textinput.TextFieldValue).
package editor

import packing.RangePacking

typealias EditorValue = app.textinput.TextFieldValue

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
