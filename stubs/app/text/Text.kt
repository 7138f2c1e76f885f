// Stand-in for Compose text: AnnotatedString with tagged ranges (annotationsAt / annotationsWithTag list the ranges
// that intersect [start, end]), and a TextLayoutResult for fixed-advance text (offsetForPosition maps a packed
// Offset to a character offset).
package app.text

import geometry.Offset
import kotlin.math.roundToInt

data class AnnotationRange(val item: Any?, val start: Int, val end: Int, val tag: String)

class AnnotatedString(val text: String, val annotations: List<AnnotationRange> = emptyList()) {
    fun annotationsAt(start: Int, end: Int): List<AnnotationRange> = annotations.filter { start <= it.end && it.start <= end }

    fun annotationsWithTag(start: Int, end: Int, tag: String): List<AnnotationRange> = annotationsAt(start, end).filter { it.tag == tag }
}

class TextLayoutResult(val text: String, val charWidth: Float, val lineHeight: Float) {
    fun offsetForPosition(position: Long): Int {
        val lines = text.split('\n')
        val point = Offset(position)
        val line = (point.y / lineHeight).toInt().coerceIn(0, lines.size - 1)
        val lineStart = lines.take(line).sumOf { it.length + 1 }
        return lineStart + (point.x / charWidth).roundToInt().coerceIn(0, lines[line].length)
    }
}
