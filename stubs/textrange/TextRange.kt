// Stand-ins for Compose's TextRange (a packed start/end) and the text layout's word-range query.
package textrange

import packing.RangePacking

data class PackedRange(val packed: Long) {
    val start: Int get() = (packed ushr 32).toInt()
    val end: Int get() = packed.toInt()

    companion object {
        @JvmStatic
        fun same(a: Long, b: Long): Boolean = a == b
    }
}

class TextLayout(private val text: String) {
    // The word (letters and digits) around the offset; between words, the empty range at the offset.
    fun rangeAt(offset: Int): Long {
        var start = offset
        while (start > 0 && text[start - 1].isLetterOrDigit()) start--
        var end = offset
        while (end < text.length && text[end].isLetterOrDigit()) end++
        return RangePacking.pack(start, end)
    }
}
