// Stand-in for Compose graphics: a Path, the brush it is painted with, and a holder of a path.
package graphics

class PathBuilder

data class PainterArgs(val color: Long)

class PainterHolder(val path: PathBuilder)

/** Compose's SolidColor brush: one packed color. */
data class SolidBrush(val value: Long)
