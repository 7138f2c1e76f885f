// Stand-in for Compose's DrawStyle Fill.
package app.drawscope

object DefaultDrawStyle {
    @JvmField
    val Fill: Any = "Fill"
}
