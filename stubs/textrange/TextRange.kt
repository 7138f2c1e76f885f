// Stand-ins for Compose's TextRange (a packed start/end, start high; also text.TextSpan and app.text.TextRangeUtils)
// and the text layout's word-range query.
package textrange

import packing.RangePacking

data class PackedRange(val packed: Long) {
    val start: Int get() = (packed ushr 32).toInt()
    val end: Int get() = packed.toInt()

    companion object {
        @JvmStatic
        fun same(a: Long, b: Long): Boolean = a == b

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = same(a, b)

        @JvmStatic
        fun pack(start: Int, end: Int): Long = RangePacking.pack(start, end)

        @JvmStatic
        fun collapsed(range: Long) = (range shr 32).toInt() == range.toInt()

        @JvmStatic
        fun min(range: Long) = minOf((range shr 32).toInt(), range.toInt())

        @JvmStatic
        fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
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
