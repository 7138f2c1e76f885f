// Stand-in for Compose's DrawScope.drawPath$default: style and blend mode left at their defaults.
package canvas

import drawing.DrawScope

object ContentDrawScope {
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Any?, args: Any?, alpha: Float, style: Any?, mask: Int) {
        scope.drawPath(path, args, alpha)
    }
}
