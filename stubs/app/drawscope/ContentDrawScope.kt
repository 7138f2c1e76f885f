// Stand-in for Compose's DrawStyle Fill; ContentDrawScope is drawing.DrawScope.
package app.drawscope

typealias ContentDrawScope = drawing.DrawScope

object DefaultDrawStyle {
    @JvmField
    val Fill: Any = "Fill"
}
