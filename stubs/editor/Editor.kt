// Stand-in for Compose's CommitTextCommand.
package editor

import app.textinput.TextFieldValue
import packing.RangePacking

class CommitText(@JvmField val text: String, @JvmField val newCursorPosition: Int) {
    // Replaces the selection with the text and puts the cursor after it.
    fun applyTo(value: TextFieldValue): TextFieldValue {
        val a = (value.selection ushr 32).toInt()
        val b = value.selection.toInt()
        val start = minOf(a, b)
        val cursor = start + text.length
        return TextFieldValue(value.text.replaceRange(start, maxOf(a, b), text), RangePacking.pack(cursor, cursor))
    }
}
