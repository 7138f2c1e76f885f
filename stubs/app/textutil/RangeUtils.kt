// Stand-in for Compose text helpers: the paragraph holding an index, and TextOverflow equality.
package app.textutil

import app.text.ParagraphInfo

object RangeUtils {
    @JvmStatic
    fun findParagraphByIndex(index: Int, paragraphs: List<*>): Int =
        paragraphs.indexOfFirst { index < (it as ParagraphInfo).endIndex }.let { if (it < 0) paragraphs.size - 1 else it }

    @JvmStatic
    fun overflowEquals(a: Int, b: Int) = a == b
}
