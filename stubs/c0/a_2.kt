// Shrunk holder of Compose UI's alignments (only the members called): q = CenterVertically, s = Start, a = TopStart.
package c0

object a_2 {
    @JvmField val q: Any = "CenterVertically"
    @JvmField val s: Any = "Start"
    @JvmField val a: Any = "TopStart"
}
