// Stand-in for Compose's ContentDrawScope as the text field draws: its draw context's canvas, and DrawStyle Fill.
package app.drawscope

import app.graphics.Canvas

class ContentDrawScope(private val canvas: Canvas = Canvas()) {
    class DrawContext(private val canvas: Canvas) {
        fun canvas() = canvas
    }

    fun drawContext() = DrawContext(canvas)
}

object DefaultDrawStyle {
    @JvmField
    val Fill: Any = "Fill"
}
