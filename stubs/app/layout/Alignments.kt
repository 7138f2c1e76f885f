// Stand-in for Compose UI's Alignment constants (shrunk name).
package app.layout

object Alignments {
    @JvmField val middle = "Center"
}
