package app.screen

import drawing.DrawScope

/**
 * The outlined field's border drawing: when the label has a width, the border is cut out behind it (from the start
 * padding plus the inner padding, label width plus both inner paddings wide, the label's height centred on the top
 * edge), then the border is drawn.
 */
class OutlineDrawer(private val labelSize: Long, private val padding: B.X_2, private val kind: Int) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val width = Float.fromBits((labelSize ushr 32).toInt())
        val height = Float.fromBits(labelSize.toInt())
        if (width > 0f) {
            val left = maxOf(padding.start + INNER_PADDING, 0f)
            scope.clipOut(left, -height / 2, left + width + 2 * INNER_PADDING, height / 2)
        }
        scope.drawContent()
    }

    private companion object {
        const val INNER_PADDING = 4f
    }
}
