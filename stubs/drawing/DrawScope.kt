// Stand-in for Compose's ContentDrawScope: records what is drawn, in order; the
// text field draws on its draw context's canvas.
package drawing

import app.graphics.Canvas

open class DrawScope(private val canvas: Canvas = Canvas()) {
    val drawn = ArrayList<String>()

    class DrawContext(private val canvas: Canvas) {
        fun canvas() = canvas
    }

    fun drawContext() = DrawContext(canvas)

    fun clipOut(left: Float, top: Float, right: Float, bottom: Float) {
        drawn.add("clipOut $left,$top,$right,$bottom")
    }

    fun drawContent() {
        drawn.add("content")
    }

    fun drawPath(path: Any?, args: Any?, alpha: Float) {
        drawn.add("path $path $args alpha=$alpha")
    }
}
