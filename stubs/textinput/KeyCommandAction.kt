// Stand-in for the body of Compose's text-field key commands (KeyCommand ordinal + 1). It runs the moves, deletes,
// select-all and new line; any other command leaves the event unconsumed.
package textinput

import editing.EditSession
import kotlin.jvm.internal.Ref
import packing.RangePacking

class KeyCommandAction(private val command: Int, private val handler: KeyboardInputHandler, private val consumed: Ref.BooleanRef) {
    fun invoke(session: EditSession) {
        val text = session.text
        val a = (session.selection ushr 32).toInt()
        val b = session.selection.toInt()
        val lo = minOf(a, b)
        val hi = maxOf(a, b)
        fun cursor(at: Int) { session.selection = RangePacking.pack(at, at) }
        fun replace(from: Int, to: Int, with: String) {
            session.text = text.replaceRange(from, to, with)
            cursor(from + with.length)
        }
        when (command) {
            1 -> cursor(if (a != b) lo else maxOf(0, b - 1))
            2 -> cursor(if (a != b) hi else minOf(text.length, b + 1))
            7 -> cursor(text.lastIndexOf('\n', b - 1) + 1)
            8 -> cursor(LineBounds.lineEnd(text, b))
            20 -> if (a != b) replace(lo, hi, "") else if (b > 0) replace(b - 1, b, "")
            21 -> if (a != b) replace(lo, hi, "") else if (b < text.length) replace(b, b + 1, "")
            34 -> session.selection = RangePacking.pack(0, text.length)
            44 -> replace(lo, hi, "\n")
            else -> consumed.element = false
        }
    }
}

object LineBounds {
    // The index of the line break at or after the offset, else the text's end.
    @JvmStatic
    fun lineEnd(text: CharSequence, offset: Int): Int {
        for (i in offset until text.length) if (text[i] == '\n') return i
        return text.length
    }
}
