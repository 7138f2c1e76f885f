// Stand-in for Compose foundation's BorderStroke: a width and the brush it is drawn with.
package foundation

data class BorderLine(val width: Float, val brush: Any)
