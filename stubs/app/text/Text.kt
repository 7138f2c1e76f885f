// Stand-in for Compose text: AnnotatedString with tagged ranges (annotationsAt / annotationsWithTag list the ranges
// that intersect [start, end]), TextRangeUtils (= textrange.PackedRange), and a TextLayoutResult over Android
// Layouts: MultiParagraph, ParagraphInfo, TextLayoutInput and SpanStyle as the draw pass reads them; TextPainter
// paints each paragraph onto the recording canvas.
package app.text

import android.text.Layout
import app.graphics.Canvas
import geometry.Offset

data class AnnotationRange(val item: Any?, val start: Int, val end: Int, val tag: String)

data class AnnotatedString(val text: String, val annotations: List<AnnotationRange> = emptyList()) {
    /**
     * Closed-interval test: a range ending exactly at start still matches here, while Compose's
     * intersect needs a real overlap or one range containing the other.
     */
    fun annotationsAt(start: Int, end: Int): List<AnnotationRange> = annotations.filter { start <= it.end && it.start <= end }

    fun annotationsWithTag(start: Int, end: Int, tag: String): List<AnnotationRange> = annotationsAt(start, end).filter { it.tag == tag }
}

typealias TextRangeUtils = textrange.PackedRange

class Paragraph(val charSequence: CharSequence, val textLayout: TextLayout) {
    class TextLayout(val layout: Layout, val topPadding: Int = 0)
}

class ParagraphInfo(val paragraph: Paragraph, val startIndex: Int, val endIndex: Int, val top: Float) {
    fun toLocalIndex(index: Int) = index.coerceIn(startIndex, endIndex) - startIndex
}

class MultiParagraph(val intrinsics: Intrinsics, val paragraphInfoList: List<ParagraphInfo>, val width: Float, val didExceedMaxLines: Boolean = false) {
    class Intrinsics(val annotatedString: AnnotatedString)

    val height: Float get() = paragraphInfoList.lastOrNull()?.let { it.top + it.paragraph.textLayout.layout.height } ?: 0f
}

interface ForegroundStyle {
    fun brush(): Any?
    fun alpha(): Float
    fun color(): Long
}

class SpanStyle(val textForegroundStyle: ForegroundStyle, val textDecoration: Any? = null, val shadow: Any? = null, val drawStyle: Any? = null)

class TextLayoutInput(val overflow: Int, val style: Style) {
    class Style(val spanStyle: SpanStyle)
}

class TextLayoutResult(val layoutInput: TextLayoutInput, val multiParagraph: MultiParagraph, val size: Long) {
    // The paragraph under y, then the character nearest x on its line.
    fun offsetForPosition(position: Long): Int {
        val point = Offset(position)
        val info = multiParagraph.paragraphInfoList.lastOrNull { it.top <= point.y } ?: multiParagraph.paragraphInfoList.first()
        val layout = info.paragraph.textLayout.layout
        val line = layout.getLineForVertical((point.y - info.top).toInt())
        return info.startIndex + layout.getOffsetForHorizontal(line, point.x)
    }
}

object TextPainter {
    @JvmStatic
    fun paintWithBrush(paragraphs: MultiParagraph, canvas: Canvas, brush: Any, alpha: Float, shadow: Any?, decoration: Any?, drawStyle: Any?) =
        paint(paragraphs, canvas, "brush=$brush alpha=$alpha")

    @JvmStatic
    fun paintWithColor(paragraphs: MultiParagraph, canvas: Canvas, color: Long, shadow: Any?, decoration: Any?, drawStyle: Any?) =
        paint(paragraphs, canvas, "color=${java.lang.Long.toHexString(color)}")

    /**
     * Records one text op per paragraph on the canvas and ignores shadow, decoration and draw
     * style, unlike Compose's MultiParagraph.paint, which draws with them.
     */
    private fun paint(paragraphs: MultiParagraph, canvas: Canvas, paint: String) {
        for (info in paragraphs.paragraphInfoList) canvas.ops.add("text \"${info.paragraph.charSequence}\" top=${info.top} $paint")
    }
}
