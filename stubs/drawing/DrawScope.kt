// Stand-in for Compose's ContentDrawScope: records what is drawn, in order.
package drawing

open class DrawScope {
    val drawn = ArrayList<String>()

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
