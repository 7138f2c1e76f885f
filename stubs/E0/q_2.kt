// Stand-in for Compose's Placeholder (vertical alignment, width and height as TextUnits).
package E0

class q_2(val align: Int, val width: Long, val height: Long)
