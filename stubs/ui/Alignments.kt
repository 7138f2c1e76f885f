// Shrunk name of Compose UI's Alignment.Top.
package ui

object Alignments {
    @JvmField val ROW: Any = "Top"
}
