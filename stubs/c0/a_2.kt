// Shrunk holder of Compose UI's alignments (only the members called): q = CenterVertically.
package c0

object a_2 {
    @JvmField val q: Any = "CenterVertically"
}
